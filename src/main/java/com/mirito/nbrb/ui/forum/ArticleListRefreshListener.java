/*
 * On pull-to-refresh, reloads the thread list from the start and also re-fetches the boards,
 * refreshing the count and date header.
 */
package com.mirito.nbrb.ui.forum;

import com.hualong.framework.view.OnRefreshListener;

class ArticleListRefreshListener implements OnRefreshListener {
	final ForumArticleListActivity activity;
	
	ArticleListRefreshListener(ForumArticleListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		activity.reload(true);
		new LoadPlatesTask(activity, true).execute();
	}

}
