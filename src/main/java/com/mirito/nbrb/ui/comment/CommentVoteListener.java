/*
 * Handles taps in the non-My lists by praising the tapped comment, unless a load or praise is
 * already running. The position is shifted by the header count, so with two headers position 3
 * becomes comment index 1.
 */
package com.mirito.nbrb.ui.comment;

import android.view.View;
import android.widget.AdapterView;

import com.mirito.nbrb.model.CommentItem;

class CommentVoteListener implements AdapterView.OnItemClickListener {
	
	final CommentActivity activity;
	
	CommentVoteListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		CommentItem comment = (CommentItem) parent.getItemAtPosition(position);
		if (!activity.loading) {
			(new CommentPraiseTask(activity, 
					position-activity.listView.getHeaderViewsCount(), 
					comment)).execute();
		}
	}
}
