/*
 * Handles the toolbar's left and right arrows and its load button. The arrows run the
 * previous-date or next-date runnable on the app executor when the network is available, and the
 * load button opens the picker set to the current date. Nothing happens until a date has been
 * loaded.
 */
package com.mirito.nbrb.ui.paper;

import android.view.View;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.MyApplication;
import com.mirito.nbrb.R;

class PaperToolbarClickListener implements View.OnClickListener {

	final NewsActivity activity;

	PaperToolbarClickListener(NewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			if (activity.date == null) {
				return;
			}
			switch (v.getId()) {
			case R.id.arrowLeft:
				if (MyApplication.isNetworkAvailable()) {
					MyApplication.getExecutor().execute(activity.prevDateRunnable);
				}
				break;
			case R.id.loadButton:
				activity.datePicker.show();
				if (activity.date != null) {
					// activity.date is split into year, month and day by character position, and
					// the month is reduced by one because the picker counts months from zero.
					activity.datePicker.updateDate(Integer.parseInt(activity.date.substring(0, 4)), Integer.parseInt(activity.date.substring(4, 6))
							- 1, Integer.parseInt(activity.date.substring(6, 8)));
				}
				break;
			case R.id.arrowRight:
				if (MyApplication.isNetworkAvailable()) {
					MyApplication.getExecutor().execute(activity.nextDateRunnable);
				}
				break;
			}
		} catch (Exception e) {
			Log2.error(activity.logTag, e.getMessage(), e);
		}
	}
}
