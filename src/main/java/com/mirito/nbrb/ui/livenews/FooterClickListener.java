/*
 * Handles the list footer's load-more button by asking the fragment for the page after the last
 * loaded article, as a non-initial load.
 */
package com.mirito.nbrb.ui.livenews;

import android.view.View;

/**
 * 底部“加载更多”按钮的处理
 * 
 */
class FooterClickListener implements View.OnClickListener {

	final LiveNewsFragment fragment;

	FooterClickListener(LiveNewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.initialLoad = false;

		int lastId = fragment.getLastId(fragment.newsList);

		fragment.loadPage(lastId, fragment.category.getCategoryId());
	}

}
