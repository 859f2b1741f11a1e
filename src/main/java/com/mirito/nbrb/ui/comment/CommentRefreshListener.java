/*
 * Pull-to-refresh handler that reloads the first comment page and replaces the list through
 * CommentActivity.refresh.
 */
package com.mirito.nbrb.ui.comment;

import com.hualong.framework.view.OnRefreshListener;

class CommentRefreshListener implements OnRefreshListener {
	
	final CommentActivity activity;
	
	CommentRefreshListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.refresh();
	}
}
