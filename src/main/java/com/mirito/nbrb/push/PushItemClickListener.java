/*
 * Opens the tapped row in ArticleActivity, handing over the owning PushListActivity's loaded
 * items, the clicked position and the push-list title.
 */
package com.mirito.nbrb.push;

import android.view.View;
import android.widget.AdapterView;

import com.mirito.nbrb.R;
import com.mirito.nbrb.ui.ArticleActivity;

class PushItemClickListener implements AdapterView.OnItemClickListener {

	final PushListActivity activity;

	PushItemClickListener(PushListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		ArticleActivity.launch(activity, activity.items, position, null, activity.getString(R.string.title_pushlist));
	}

}
