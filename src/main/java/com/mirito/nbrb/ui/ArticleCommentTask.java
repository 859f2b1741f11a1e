/*
 * Posts a comment on the article shown by ArticleActivity, then reloads that article's comments.
 * onPreExecute shows the activity's progress dialog. The background step reads the stored location
 * from preferences and sends it with the comment, which must be the first execute argument. The
 * result callback dismisses the dialog, reports success or failure, hides the keyboard and the
 * comment input, then starts a comment reload for the article.
 */
package com.mirito.nbrb.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.hualong.framework.log.Log2;
import com.hualong.framework.util.PrefsUtil;
import com.hualong.framework.util.StringUtil;
import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.R;
import com.mirito.nbrb.api.CommentApi;

class ArticleCommentTask extends AsyncTask<String, Void, Boolean> {
	
	final ArticleActivity activity;
	
	ArticleCommentTask(ArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.progressDialog.show();
		// The message view is looked up after show(), once the dialog's views exist, and its text
		// is turned white.
		TextView text = (TextView) activity.progressDialog.findViewById(android.R.id.message);
		text.setTextColor(Color.WHITE);
	}
	
	@Override
	protected Boolean doInBackground(String... params) {
		return postComment(params);
	}

	/**
	 * Any exception is logged and leaves the result false, including a NumberFormatException from
	 * a non-numeric stored coordinate.
	 */
	protected Boolean postComment(String... params) {
		Boolean res = false;
		try {
			String comment = params[0];
			String city = PrefsUtil.getString(activity, "loc_city");
			String district = PrefsUtil.getString(activity, "loc_district");
			String lng = PrefsUtil.getString(activity, "loc_longitude");
			String lat = PrefsUtil.getString(activity, "loc_latitude");
			
			// fall back to a placeholder location when none is stored
			if (StringUtil.isEmpty(city) || StringUtil.isEmpty(district)
					|| StringUtil.isEmpty(lng) || StringUtil.isEmpty(lat)) {
				// One empty value is enough to replace all four, so a stored city with an empty
				// district still sends the placeholder city at coordinates 0, 0.
				city = "\u706b\u661f";
				district = "";
				
				lng = "0";
				lat = "0";
			}
			
			// City and district are joined with no separator, and latitude is passed before
			// longitude.
			res = CommentApi.postComment(activity.article.getId(), comment, 
					city+district,
					Double.valueOf(lat), 
					Double.valueOf(lng));
		} catch(Exception e) {
			Log2.error("", e.getMessage(), e);
		}
		return res;
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		onCommentPosted(result);
	}
	
	protected void onCommentPosted(Boolean result) {
		super.onPostExecute(result);
		activity.progressDialog.dismiss();
		// Only success clears the input field and the draft kept under stored_comment; on failure
		// the typed text stays.
		if (result) {
			activity.commentInput.setText("");
			PrefsUtil.putString(activity, "stored_comment", "");
			ToastUtil.show(activity.getString(
						R.string.msg_comment_posted_success));
		} else {
			ToastUtil.show(activity.getString(R.string.err_tip_post_comment));
		}
		// Hiding the keyboard, closing the input and reloading the comments happen after both
		// outcomes.
		InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
				Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(activity.commentInput.getWindowToken(), 0);
		
		activity.hideCommentInput();
		(new CommentLoadTask(activity, activity.article.getId())).execute(new String[0]);
	}
}
