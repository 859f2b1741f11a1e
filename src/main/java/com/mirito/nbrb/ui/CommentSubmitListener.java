/*
 * Checks the typed comment and starts ArticleCommentTask to post it when the checks pass.
 */
package com.mirito.nbrb.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.hualong.framework.util.StringUtil;
import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.R;

class CommentSubmitListener implements OnClickListener {

	final ArticleActivity activity;

	CommentSubmitListener(ArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String content = this.activity.commentInput.getText().toString().trim();
		// The length checks use the cleaned text, but the trimmed original is what gets posted.
		String cleaned = StringUtil.clean(content);
		if (cleaned.length() == 0) {
			ToastUtil.show(this.activity.getString(R.string.comment_hit_none));
			return;
		}
		// A cleaned text of one character fails here, and the format puts the minimum of 2 into
		// the message.
		if (cleaned.length() < 2) {
			ToastUtil.show(String.format(
					this.activity.getString(R.string.comment_hit_min), 2));
			return;
		}
		new ArticleCommentTask(this.activity).execute(new String[] { content });
	}
}
