/*
 * Handles pull-to-refresh on the news list: with a network it reloads the paper for the activity's
 * current date, and otherwise it ends the refresh animation at once. Exceptions are logged under
 * the activity's tag.
 */
package com.mirito.nbrb.ui.paper;

import com.hualong.framework.log.Log2;
import com.hualong.framework.view.OnRefreshListener;
import com.mirito.nbrb.MyApplication;

class RefreshListener implements OnRefreshListener {

    final NewsActivity activity;

    RefreshListener(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        try {
            if (MyApplication.isNetworkAvailable()) {
                activity.loadPaper(activity.date, true);
            } else {
                activity.listView.onRefreshComplete();
            }
        } catch (Exception e) {
            Log2.error(activity.logTag, e.getMessage(), e);
        }
    }
}
