/*
 * Passes the list's pull-to-refresh gesture to the user's screen, which reloads its threads or
 * replies.
 */
package com.mirito.nbrb.ui.forum;

import com.hualong.framework.view.OnRefreshListener;

class MyArticleRefreshListener implements OnRefreshListener {
	final ForumMyArticleActivity activity;
	
	MyArticleRefreshListener(ForumMyArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.refresh();
	}
	
}
