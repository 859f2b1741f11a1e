/*
 * On a worker thread, fetches a date through getSecondLine from the paper type and the current
 * date. It hands the date to NextDateApplier on the UI thread and only logs failures.
 */
package com.mirito.nbrb.ui.paper;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.api.NewspaperApi;

class NextDateFetcher implements Runnable {
	
	final NewsActivity activity;

	NextDateFetcher(NewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			String date = NewspaperApi.getSecondLine(activity.paperType, activity.date);
			activity.runOnUiThread(new NextDateApplier(this, date));
		} catch (Exception e) {
			Log2.error(activity.logTag, e.getMessage(), e);
		}
	}
}
