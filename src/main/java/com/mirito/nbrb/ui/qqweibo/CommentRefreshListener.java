/*
 * Reloads the status's reposts and comments with a new LoadCommentsTask whenever the list is
 * pulled to refresh.
 */
package com.mirito.nbrb.ui.qqweibo;

import com.hualong.framework.view.OnRefreshListener;

class CommentRefreshListener implements OnRefreshListener {
	final QQWeiboCommentActivity activity;

	CommentRefreshListener(QQWeiboCommentActivity pActivity) {
		activity = pActivity;
	}

	public void onRefresh() {
		// An empty argument array is passed, since the task reads the status id from the activity.
		new LoadCommentsTask(activity).execute(new String[0]);
	}
}
