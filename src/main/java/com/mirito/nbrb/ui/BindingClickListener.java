/*
 * Handles clicks on the three account-binding rows of BindingPlatformActivity, each as a toggle: a
 * bound account is unbound and its status text set to the unbound string, otherwise the matching
 * authorization flow starts. The listener reads and writes the activity's package-level fields, so
 * those must be set before any click arrives.
 */
package com.mirito.nbrb.ui;

import android.content.Intent;
import android.view.View;

import com.mirito.nbrb.R;
import com.mirito.nbrb.ui.qqweibo.OAuthV2WebViewActivity;
import com.mirito.nbrb.ui.weibo.WeiboAuthHelper;
import com.mirito.nbrb.util.AuthPreferences;
import com.mirito.nbrb.util.WeiboSession;

class BindingClickListener implements View.OnClickListener {

	final BindingPlatformActivity activity;

	BindingClickListener(BindingPlatformActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// This method only changes the status text when unbinding; a successful authorization does
		// not update it here.
		switch (v.getId()) {
			case R.id.weibo_check: {
				if (WeiboSession.isSessionValid(activity)) {
					WeiboSession.clearSession(activity);
					activity.weiboStatus.setText(R.string.binding_unbinded);
				} else {
					WeiboAuthHelper.authorize(activity);
				}
			}
				break;
			case R.id.account_check:
				if (AuthPreferences.isLoggedIn(activity)) {
					AuthPreferences.logout(activity);
					activity.accountStatus.setText(R.string.binding_unbinded);
				} else {
					Intent intent = new Intent();
					intent.setClass(activity, OAuthV2WebViewActivity.class);
					activity.startActivity(intent);
				}
				break;
			case R.id.qzone_check:
				if (activity.platform.isValid()) {
					activity.platform.removeAccount();
					activity.qzoneStatus.setText(R.string.binding_unbinded);
				} else {
					// The listener is set before authorize so the result reaches
					// activity.platformListener.
					activity.platform.setPlatformActionListener(activity.platformListener);
					activity.platform.authorize();
				}
				break;
			default:
				break;
		}
	}
}
