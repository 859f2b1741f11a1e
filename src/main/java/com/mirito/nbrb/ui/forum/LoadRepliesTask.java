/*
 * Fetches up to 10 replies of a thread that follow activity.lastCommentId, appends them to
 * activity.comments, and then has the activity render them. The comment bar serves as the
 * load-more control: its text and clickability show whether another page may exist. The header
 * layout is visible only while the task runs.
 */
package com.mirito.nbrb.ui.forum;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.R;
import com.mirito.nbrb.api.ForumApi;

import java.util.List;

class LoadRepliesTask extends AsyncTask<Void, Void, List> {
	final ForumArticleDetailActivity activity;
	private String threadId;

	public LoadRepliesTask(ForumArticleDetailActivity detailActivity, String threadId) {
		this.activity = detailActivity;
		this.threadId = threadId;
	}

	protected List loadReplies(Void... params) {
		/* 请求数据 */
		List result = null;
		try {
			result = ForumApi.getReplyList(threadId, 10, activity.lastCommentId);
		} catch (Exception e) {
			Log2.error("ForumArticleDetailActivity", e.getMessage(), e);
		}
		return result;
	}

	protected void showReplies(List result) {
		activity.headerLayout.setVisibility(View.GONE);
		if (result != null) {
			if (null == activity.comments) {
				activity.comments = result;
			} else if (null != activity.comments) {
				activity.comments.addAll(result);
			}
			// A full page of 10 suggests more replies remain, so the bar reads load more; 6
			// replies, for example, mark the end and the bar stops responding.
			if (null != result && result.size() >= 10) {
				activity.dateView.setText(R.string.load_more);
				activity.commentBar.setClickable(true);
			} else {
				activity.dateView.setText(R.string.forum_reply_none);
				activity.commentBar.setClickable(false);
			}
			activity.renderComments();
		} else {
			activity.commentBar.setClickable(false);
			activity.dateView.setText(R.string.forum_reply_none);
		}
	}

	@Override
	protected void onPreExecute() {
		activity.headerLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected List doInBackground(Void... params) {
		return loadReplies(params);
	}

	@Override
	protected void onPostExecute(List result) {
		showReplies(result);
	}
	
}
