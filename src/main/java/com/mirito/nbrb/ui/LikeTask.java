/*
 * Adds one hit to a comment through the API and, on success, raises its local count and re-renders
 * the comment list.
 */
package com.mirito.nbrb.ui;

import android.os.AsyncTask;

import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.R;
import com.mirito.nbrb.api.CommentApi;
import com.mirito.nbrb.model.CommentItem;

class LikeTask extends AsyncTask<Void, Void, Boolean> {

	final ArticleActivity activity;

	private CommentItem comment = null;
	private int position;

	public LikeTask(ArticleActivity activity, int position, CommentItem comment) {
		this.activity = activity;
		this.position = position;
		this.comment = comment;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return CommentApi.addHit(this.comment.getId());
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			// The count is raised locally by one, so 7 becomes 8, rather than read back from the
			// server, and the comment is written back at the same index of activity.comments.
			this.comment.setHitCount(1 + this.comment.getHitCount());
			activity.comments.set(this.position, this.comment);
			activity.renderComments();
		} else {
			ToastUtil.show(this.activity.getString(R.string.comment_hit_fail));
		}
	}
}
