/*
 * Opens the compose screen with no extras, so it starts in plain new-post mode with operation -1.
 */
package com.mirito.nbrb.ui.qqweibo;

import android.content.Intent;
import android.view.View;

class WriteClickListener implements View.OnClickListener {
	final QQWeiboActivity activity;

	WriteClickListener(QQWeiboActivity pActivity) {
		activity = pActivity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, QQWeiboWriteActivity.class);
		activity.startActivity(intent);
	}
}
