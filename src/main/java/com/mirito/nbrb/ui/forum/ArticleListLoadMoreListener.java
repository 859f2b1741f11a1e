/*
 * Pages the forum list: the last shown item's id becomes the cursor, and reload(false) fetches
 * what follows it.
 */
package com.mirito.nbrb.ui.forum;

import android.view.View;

class ArticleListLoadMoreListener implements View.OnClickListener {
	final ForumArticleListActivity activity;
	
	ArticleListLoadMoreListener(ForumArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.lastId = activity.lastIdOf(activity.pageItems);
		activity.reload(false);
	}
}
