/*
 * Runs on the thread it was created on and applies the message codes sent by PaperListLoader to
 * the news activity's views and flags. Code 100 marks loading and disables the archive. Code 1
 * takes the cached pages and starts the recommended-page fetch. Code 2 refreshes one group, 3 and
 * 4 finish a successful or failed load, and 200 clears loading.
 */
package com.mirito.nbrb.ui.paper;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.mirito.nbrb.util.CommonUtils;
import com.hualong.framework.view.ToastUtil;

import java.lang.ref.SoftReference;
import java.util.Calendar;

class NewsHandler extends Handler {

	private SoftReference activityRef;

	public NewsHandler(NewsActivity activity) {
		activityRef = new SoftReference(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		// The activity is held through a SoftReference, so once it has been collected, messages
		// are dropped.
		NewsActivity activity = (NewsActivity) activityRef.get();
		if (activity == null) {
			return;
		}
		switch (msg.what) {
		case 1:
			activity.papers = PaperCache.getPages(activity.paperType);
			activity.refreshAdapter();
			new PageListTask(activity, activity.paperType, activity.date).execute(new Void[] {});
			break;
		case 2:
			// Collapsing and then re-expanding group arg1 redraws that page's children after its
			// articles were set.
			activity.listView.collapseGroup(msg.arg1);
			activity.listView.expandGroup(msg.arg1);
			break;
		case 3:
			activity.refreshAdapter();
			activity.loadButton.setText(CommonUtils.formatCompactDateWithWeek(activity.date));
			activity.loadButton.setClickable(true);
			activity.leftArrow.setVisibility(View.VISIBLE);
			activity.rightArrow.setVisibility(View.VISIBLE);
			activity.onPaperLoaded();
			activity.listView.onRefreshComplete();
			break;
		case 4:
			ToastUtil.show("获取报纸失败或者报纸不存在!");
			activity.refreshAdapter();
			if (activity.date == null) {
				activity.date = CommonUtils.formatDateCompact(Calendar.getInstance().getTime());
			}
			activity.loadButton.setText(CommonUtils.formatCompactDateWithWeek(activity.date));
			activity.loadButton.setClickable(true);
			activity.leftArrow.setVisibility(View.VISIBLE);
			activity.rightArrow.setVisibility(View.VISIBLE);
			activity.listView.onRefreshComplete();
			break;
		case 100:
			activity.isLoading = true;
			activity.setArchiveEnabled(false);
			break;
		case 200:
			activity.isLoading = false;
			activity.setArchiveEnabled(true);
			break;
		}
	}
}
