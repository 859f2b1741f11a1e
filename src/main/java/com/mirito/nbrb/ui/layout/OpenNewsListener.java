/*
 * Opens NewsActivity for the issue now shown, passing activity.date under the extra key
 * pagelayout_date, which is null before a date has been set.
 */
package com.mirito.nbrb.ui.layout;

import android.content.Intent;
import android.view.View;

import com.mirito.nbrb.ui.paper.NewsActivity;

class OpenNewsListener implements View.OnClickListener {

	final PageLayoutActivity activity;

	OpenNewsListener(PageLayoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, NewsActivity.class);
		intent.putExtra("pagelayout_date", activity.date);
		activity.startActivity(intent);
	}
}
