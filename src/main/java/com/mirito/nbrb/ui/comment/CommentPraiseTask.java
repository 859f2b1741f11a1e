/*
 * Adds one praise to a comment through CommentApi. On success it raises the comment's hit count by
 * one locally and redraws the list; otherwise it shows an error toast. It holds the activity's
 * shared loading flag for its whole run, so list loads and further praise taps are refused until
 * it ends.
 */
package com.mirito.nbrb.ui.comment;

import android.os.AsyncTask;

import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.R;
import com.mirito.nbrb.model.CommentItem;
import com.mirito.nbrb.api.CommentApi;

class CommentPraiseTask extends AsyncTask<String, Void, Boolean> {
	
	final CommentActivity activity;
	private CommentItem comment = null;
	private int position;
	
	public CommentPraiseTask(CommentActivity activity, int position, 
			CommentItem comment) {
		this.activity = activity;
		this.position = position;
		this.comment = comment;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.loading = true;
	}
	
	@Override
	protected Boolean doInBackground(String... params) {
		return praise(params);
	}

	protected Boolean praise(String... params) {
		return CommentApi.addHit(comment.getId());
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		onPraised(result);
	}

	protected void onPraised(Boolean result) {
		super.onPostExecute(result);
		activity.loading = false;
		if (result) {
			// For example, a count of 4 becomes 5 without a reload; position is the
			// header-adjusted index into comments.
			comment.setHitCount(comment.getHitCount()+1);
			activity.comments.set(position, comment);
			activity.adapter.setData(activity.comments);
			activity.adapter.notifyDataSetChanged();
		} else {
			ToastUtil.show(activity.getString(R.string.err_tip_add_praise));
		}
	}
}
