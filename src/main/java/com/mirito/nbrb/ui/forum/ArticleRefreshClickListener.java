/*
 * Fetches the next batch of replies: the last shown comment's id becomes the cursor
 * LoadRepliesTask reads, and the task runs only once articleId is set.
 */
package com.mirito.nbrb.ui.forum;

import android.view.View;

class ArticleRefreshClickListener implements View.OnClickListener {
	final ForumArticleDetailActivity activity;
	
	ArticleRefreshClickListener(ForumArticleDetailActivity detailActivity) {
		this.activity = detailActivity;
	}

	@Override
	public void onClick(View v) {
		activity.lastCommentId = activity.lastCommentIdOf(activity.comments);
		if (null != activity.articleId) {
			LoadRepliesTask task = new LoadRepliesTask(activity, activity.articleId);
			task.execute();
		}
	}
}
