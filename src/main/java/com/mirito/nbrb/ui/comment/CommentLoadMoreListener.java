/*
 * Loads the next comment page when the footer button is tapped. refreshing is cleared so the
 * result is appended, and the page key is the last shown comment id, or 0 when none are loaded.
 */
package com.mirito.nbrb.ui.comment;

import android.view.View;

class CommentLoadMoreListener implements View.OnClickListener {
	
	final CommentActivity activity;
	
	CommentLoadMoreListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refreshing = false;
		activity.loadComments(String.valueOf(activity.getLastCommentId(activity.comments)));
	}
}
