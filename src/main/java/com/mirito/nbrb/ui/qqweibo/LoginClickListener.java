/*
 * Opens the OAuth page; onResume attaches it to the quick-login button when no login is stored.
 */
package com.mirito.nbrb.ui.qqweibo;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
	final QQWeiboActivity activity;

	LoginClickListener(QQWeiboActivity pActivity) {
		activity = pActivity;
	}

	public void onClick(View v) {
		activity.startAuthActivity();
	}
}
