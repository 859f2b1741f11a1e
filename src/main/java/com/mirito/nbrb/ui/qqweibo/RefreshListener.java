/*
 * Starts a new LoadStatusesTask on each pull-to-refresh; the task ends the refresh state when it
 * finishes.
 */
package com.mirito.nbrb.ui.qqweibo;

import com.hualong.framework.view.OnRefreshListener;

class RefreshListener implements OnRefreshListener {
	final QQWeiboActivity activity;

	RefreshListener(QQWeiboActivity pActivity) {
		activity = pActivity;
	}

	public void onRefresh() {
		new LoadStatusesTask(activity).execute(new Void[0]);
	}
}
