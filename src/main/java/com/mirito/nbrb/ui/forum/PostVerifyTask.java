/*
 * Uploads the activity's image file first and, only when the server answers HTTP 200, chains a
 * PostSubmitTask that posts the text with the same file name. The return value of uploadPicture is
 * read as an HTTP status code: 401 shows one message, and 500 or any other code shows the picture
 * upload error. The progress bar is hidden again before the submit task shows it once more.
 */
package com.mirito.nbrb.ui.forum;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.R;
import com.mirito.nbrb.api.ForumApi;

import org.apache.http.HttpStatus;

class PostVerifyTask extends AsyncTask<Void, Void, Integer> {

	final ForumPostOrReplyActivity activity;
	String fileName;
	int contentLength = 0;

	public PostVerifyTask(ForumPostOrReplyActivity activity, String fileName) {
		this.activity = activity;
		this.fileName = fileName;
		// Size of the image in bytes, read when the task is built, so activity.imageFile must be
		// non-null here.
		contentLength = (int) activity.imageFile.length();
	}

	@Override
	protected Integer doInBackground(Void... params) {
		return ForumApi.uploadPicture(activity.username, activity.password, fileName, activity.imageFile);
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		activity.progressBar.setVisibility(View.GONE);
		activity.sendButton.setVisibility(View.VISIBLE);
		if (result == HttpStatus.SC_OK) {
			PostSubmitTask submitter = new PostSubmitTask(activity, activity.plateId, activity.threadId,
					activity.username, activity.password, fileName, activity.subject);
			submitter.execute();
		} else if (result == HttpStatus.SC_INTERNAL_SERVER_ERROR) {
			ToastUtil.show(R.string.post_upload_picture_error);
		} else if (result == HttpStatus.SC_UNAUTHORIZED) {
			ToastUtil.show(R.string.post_upload_picture_task_error);
		} else {
			ToastUtil.show(R.string.post_upload_picture_error);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.sendButton.setVisibility(View.GONE);
	}
}
