/*
 * Connects the pull-to-refresh gesture of the favorites list to FavoriteActivity's page loading.
 */
package com.mirito.nbrb.ui.comment;

import com.hualong.framework.view.OnRefreshListener;

class FavoriteRefreshListener implements OnRefreshListener {

	final FavoriteActivity activity;

	FavoriteRefreshListener(FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// A pull reloads the first page and replaces the list.
		activity.loadPage(0);
	}
}
