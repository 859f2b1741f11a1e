/*
 * Jumps the pager to the page tapped in the page-list popup, closing the popup and recording the
 * position as currentPage.
 */
package com.mirito.nbrb.ui.layout;

import android.view.View;
import android.widget.AdapterView;

class PageItemClickListener implements AdapterView.OnItemClickListener {

	final PageLayoutActivity activity;

	PageItemClickListener(PageLayoutActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		activity.popupWindow.dismiss();
		PageLayoutActivity.pager.setCurrentItem(position);
		activity.currentPage = position;
	}
}
