/*
 * Opens the page-list popup from the title, highlighting currentPage and refreshing the list so
 * the highlight shows.
 */
package com.mirito.nbrb.ui.layout;

import android.view.View;

class PageRefreshListener implements View.OnClickListener {

	final PageLayoutActivity activity;

	PageRefreshListener(PageLayoutActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View view) {
		activity.popupAdapter.setSelectedIndex(activity.currentPage);
		activity.popupAdapter.notifyDataSetChanged();
		activity.showPopup(0, 0);
	}
}
