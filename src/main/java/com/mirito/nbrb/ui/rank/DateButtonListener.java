/*
 * Handles the load-more footer button by asking the activity to fetch the day before the current
 * date and add it as a new group.
 */
package com.mirito.nbrb.ui.rank;

import android.view.View;

import com.mirito.nbrb.util.CommonUtils;

class DateButtonListener implements View.OnClickListener{
	
	final RankActivity activity;
	
	DateButtonListener(RankActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Does nothing until a date of at least eight characters has been stored.
		if (activity.currentDate != null && activity.currentDate.length() >= 8) {
			activity.loadData(CommonUtils.previousDay(activity.currentDate), false);
		}
	}
}
