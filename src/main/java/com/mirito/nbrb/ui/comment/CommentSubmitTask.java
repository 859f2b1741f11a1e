/*
 * Posts the group's comment input for commentId with the stored location, showing the progress
 * dialog while the request runs. On success it clears the input and the stored draft and refreshes
 * the most recently created CommentActivity so the new comment appears. After either outcome it
 * hides the keyboard.
 */
package com.mirito.nbrb.ui.comment;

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

class CommentSubmitTask extends AsyncTask<String, Void, Boolean> {
	
	final CommentActivityGroup activity;
	
	CommentSubmitTask(CommentActivityGroup activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.progressDialog.show();
		// Looked up after show(), when the dialog's views exist, so that the message text can be
		// made white.
		TextView text = (TextView) activity.progressDialog.findViewById(android.R.id.message);
		text.setTextColor(Color.WHITE);
	}
	
	@Override
	protected Boolean doInBackground(String... params) {
		return postComment(params);
	}

	/**
	 * Any exception is logged and the result stays false, including a NumberFormatException from a
	 * non-numeric stored coordinate.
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
				// Any one empty value replaces all four, so a stored city with an empty district
				// still sends the placeholder city at coordinates 0, 0.
				city = "\u706b\u661f";
				district = "";
				
				lng = "0";
				lat = "0";
			}
			// City and district are joined with no separator, and latitude is passed before
			// longitude.
			res = CommentApi.postComment(activity.commentId, comment, 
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
		if (result) {
			activity.inputField.setText("");
			PrefsUtil.putString(activity, "stored_comment", "");
			ToastUtil.show(activity.getString(
						R.string.msg_comment_posted_success));
			// Only the latest created instance is refreshed, which is the list tab most recently
			// shown.
			CommentActivity.getInstance().refresh();
		} else {
			ToastUtil.show(activity.getString(R.string.err_tip_post_comment));
		}
		
		InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
				Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(activity.inputField.getWindowToken(), 0);
	}
}
