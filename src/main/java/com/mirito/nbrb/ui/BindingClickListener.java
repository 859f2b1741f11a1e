package com.mirito.nbrb.ui;

import android.content.Intent;
import android.view.View;

import com.mirito.nbrb.R;
import com.mirito.nbrb.ui.qqweibo.OAuthV2WebViewActivity;
import com.mirito.nbrb.ui.weibo.WeiboAuthHelper;
import com.mirito.nbrb.util.AuthPreferences;
import com.mirito.nbrb.util.WeiboSession;

/**
 * Each row toggles one binding. If bound, it unbinds and shows the unbound label. If not, it
 * starts authorization. Only the unbound label is set here.
 */
class BindingClickListener implements View.OnClickListener {

	final BindingPlatformActivity activity;

	BindingClickListener(BindingPlatformActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.binding_weibo_sina: {
				if (WeiboSession.isSessionValid(activity)) {
					WeiboSession.clearSession(activity);
					activity.sinaStatusText.setText(R.string.binding_unbinded);
				} else {
					// Authorization runs separately, so the status text is not changed in this
					// branch.
					WeiboAuthHelper.authorize(activity);
				}
			}
				break;
			case R.id.binding_weibo_tencent:
				if (AuthPreferences.isLoggedIn(activity)) {
					AuthPreferences.logout(activity);
					activity.tencentStatusText.setText(R.string.binding_unbinded);
				} else {
					Intent intent = new Intent();
					intent.setClass(activity, OAuthV2WebViewActivity.class);
					activity.startActivity(intent);
				}
				break;
			case R.id.binding_weibo_tencent_50:
				if (activity.sharePlatform.isValid()) {
					activity.sharePlatform.removeAccount();
					activity.platformStatusText.setText(R.string.binding_unbinded);
				} else {
					// The listener is set before authorize so the result reaches
					// activity.platformActionListener.
					activity.sharePlatform.setPlatformActionListener(activity.platformActionListener);
					activity.sharePlatform.authorize();
				}
				break;
			default:
				break;
		}
	}
}
