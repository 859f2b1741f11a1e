/*
 * On pull-to-refresh, sets initialLoad so the next list result replaces the list instead of being
 * appended. It then calls loadPage with 0 and the category id, then refresh.
 */
package com.mirito.nbrb.ui.livenews;

import com.hualong.framework.view.OnRefreshListener;

class LiveNewsRefreshListener implements OnRefreshListener {
	final LiveNewsFragment fragment;
	
	LiveNewsRefreshListener(LiveNewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.initialLoad = true;
		fragment.loadPage(0, fragment.category.getCategoryId());
		fragment.refresh();
	}
}
