/*
 * Reloads the topic on pull-to-refresh by starting a new TopicLoadTask, which calls
 * onRefreshComplete when it finishes.
 */
package com.mirito.nbrb.ui.livenews;

import com.hualong.framework.view.OnRefreshListener;

class TopicRefreshListener implements OnRefreshListener {

	final TopicActivity activity;

	TopicRefreshListener(TopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		new TopicLoadTask(activity).execute();
	}

}
