/*
 * Opens the date picker and, once a date has loaded, presets it from activity.date, a yyyyMMdd
 * string.
 */
package com.mirito.nbrb.ui.layout;

import android.view.View;

class DatePickerClickListener implements View.OnClickListener {

	final PageLayoutActivity activity;

	DatePickerClickListener(PageLayoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.datePicker.show();
		if (activity.date != null) {
			// The picker counts months from 0, so the month digits 03 become index 2.
			activity.datePicker.updateDate(Integer.parseInt(activity.date.substring(0, 4)),
					Integer.parseInt(activity.date.substring(4, 6)) - 1, Integer.parseInt(activity.date
							.substring(6, 8)));
		}
	}
}
