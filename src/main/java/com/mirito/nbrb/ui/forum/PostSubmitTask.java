/*
 * Sends a new thread or a reply to the forum in the background and reports the outcome on the UI
 * thread. postType 0 on the activity selects a new thread under forumId, and any other value
 * selects a reply under topicId. onPreExecute swaps the send button for the progress bar, and
 * onPostExecute swaps them back before showing a toast. Only a result of 1 closes the activity,
 * with RESULT_OK.
 */
package com.mirito.nbrb.ui.forum;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.log.Log2;
import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.R;
import com.mirito.nbrb.api.ForumApi;

class PostSubmitTask extends AsyncTask<String, Void, Integer> {

	final ForumPostOrReplyActivity activity;
	private String message;
	private String fileName;
	private String forumId;
	private String topicId;
	private String username;
	private String password;

	public PostSubmitTask(ForumPostOrReplyActivity activity, String forumId, String topicId, String username, String password, String fileName, String message) {
		this.activity = activity;
		this.message = message;
		this.fileName = fileName;
		this.forumId = forumId;
		this.topicId = topicId;
		this.username = username;
		this.password = password;
	}

	@Override
	protected Integer doInBackground(String... params) {
		// Stays 0 if the API call throws, which onPostExecute treats as an error.
		Integer result = 0;
		try {
			if (activity.postType == 0) {
				result = ForumApi.postThread(forumId, username, password, fileName, message);
			} else {
				result = ForumApi.postReply(topicId, username, password, fileName, message);
			}
		} catch (Exception e) {
			Log2.error("", e.getMessage(), e);
		}
		return result;
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		activity.progressBar.setVisibility(View.GONE);
		activity.sendButton.setVisibility(View.VISIBLE);
		// Results are read as 1 for success and 2 for a failure message, and anything else,
		// including the 0 left by an exception, gives an error message.
		if (result == 1) {
			if (activity.postType == 0) {
				ToastUtil.show(activity.getString(R.string.str_topic_post_success));
			} else {
				ToastUtil.show(activity.getString(R.string.str_topic_reply_success));
			}
			// Sets RESULT_OK for whoever started this activity for a result, then closes it.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else if (result == 2) {
			if (activity.postType == 0) {
				ToastUtil.show(activity.getString(R.string.str_topic_post) + activity.getString(R.string.str_topic_failed));
			} else {
				ToastUtil.show(activity.getString(R.string.str_topic_reply) + activity.getString(R.string.str_topic_failed));
			}
		} else {
			if (activity.postType == 0) {
				ToastUtil.show(activity.getString(R.string.str_topic_post_error));
			} else {
				ToastUtil.show(activity.getString(R.string.str_topic_reply_error));
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.sendButton.setVisibility(View.GONE);
	}
}
