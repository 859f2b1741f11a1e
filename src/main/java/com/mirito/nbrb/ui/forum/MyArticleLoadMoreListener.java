/*
 * Requests the next page of the user's list: the cursor is the last item's id for threads
 * (userType 0) but its sort key for replies, and refreshing is cleared first.
 */
package com.mirito.nbrb.ui.forum;

import android.view.View;

class MyArticleLoadMoreListener implements View.OnClickListener {
	final ForumMyArticleActivity activity;
	
	MyArticleLoadMoreListener(ForumMyArticleActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.refreshing = false;
		if(activity.userType == 0) {
			activity.lastId = activity.lastIdOf(activity.articles);
		} else {
			activity.lastId = activity.lastSortKeyOf(activity.articles);
		}
		activity.loadArticles(false);
	}
	
}
