/*
 * Handles clicks on the load-more footer of FavoriteActivity by asking for the next page, keyed by
 * the id of the last favorite shown.
 */
package com.mirito.nbrb.ui.comment;

import android.view.View;

class FavoriteLoadMoreListener implements View.OnClickListener {

	final FavoriteActivity activity;

	FavoriteLoadMoreListener(FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Loads the page after the last favorite; after the last page the footer does nothing.
		if (activity.canLoadMore) {
			activity.loadPage(activity.getLastId());
		}
	}
}
