package com.mirito.nbrb.ui;

import android.os.AsyncTask;

import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.R;
import com.mirito.nbrb.api.CommentApi;
import com.mirito.nbrb.model.CommentItem;

class LikeTask extends AsyncTask<Void, Void, Boolean> {

	final ArticleActivity activity;

	private CommentItem article = null;
	private int position;

	public LikeTask(ArticleActivity activity, int position, CommentItem article) {
		this.activity = activity;
		this.position = position;
		this.article = article;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return CommentApi.addHit(this.article.getId());
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			// On success the local count goes up by one instead of being fetched again, and the
			// list is redrawn.
			this.article.setHitCount(1 + this.article.getHitCount());
			activity.comments.set(this.position, this.article);
			activity.renderComments();
		} else {
			ToastUtil.show(this.activity.getString(R.string.comment_hit_fail));
		}
	}
}
