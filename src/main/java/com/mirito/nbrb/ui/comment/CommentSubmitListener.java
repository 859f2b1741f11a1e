/*
 * Checks the comment input before posting. A blank cleaned result shows the empty-content tip, a
 * one-character cleaned result shows the length tip formatted with 2, and anything longer starts
 * CommentSubmitTask.
 */
package com.mirito.nbrb.ui.comment;

import android.view.View;

import com.hualong.framework.util.StringUtil;
import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.R;

class CommentSubmitListener implements View.OnClickListener {

	final CommentActivityGroup activity;
	
	CommentSubmitListener(CommentActivityGroup activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Length is checked on the cleaned text, but the trimmed text is what gets posted.
		String text = activity.inputField.getText().toString().trim();
		String cleaned = StringUtil.clean(text);
		if (cleaned.length() == 0) {
			ToastUtil.show(activity.getString(
					R.string.err_tip_topic_content));
		} else if (cleaned.length() < 2) {
			String tip = activity.getString(
					R.string.err_tip_comment_length);
			tip = String.format(tip, 2);
			ToastUtil.show(tip);
		} else {
			(new CommentSubmitTask(activity)).execute(text);
		}
	}
}
