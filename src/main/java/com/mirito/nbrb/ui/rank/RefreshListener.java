/*
 * Handles pull-to-refresh. With a network it clears the loaded dates and reloads from the latest
 * update date. Without one it only ends the refresh animation, so the list stops showing progress.
 */
package com.mirito.nbrb.ui.rank;

import com.hualong.framework.log.Log2;
import com.hualong.framework.view.OnRefreshListener;
import com.mirito.nbrb.MyApplication;

class RefreshListener implements OnRefreshListener{
	final RankActivity activity;
	
	RefreshListener(RankActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		try {
			if (MyApplication.isNetworkAvailable())
				activity.loadData("", true);
			else
				activity.listView.onRefreshComplete();
		} catch (Exception e) {
			Log2.error(activity.simpleName,e.getMessage(),e);
		}

	}

}
