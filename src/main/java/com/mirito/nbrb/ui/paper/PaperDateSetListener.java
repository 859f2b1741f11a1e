/*
 * Joins the year, zero-padded month and zero-padded day picked in the dialog into a compact
 * string. It loads that issue unless it equals the date already shown.
 */
package com.mirito.nbrb.ui.paper;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.hualong.framework.log.Log2;

class PaperDateSetListener implements DatePickerDialog.OnDateSetListener {

	final NewsActivity activity;

	PaperDateSetListener(NewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		try {
			// The picker's month is zero-based, so month 0 becomes 1 before padding.
			String dateStr = new StringBuilder(Integer.toString(year)).append(activity.padZero(Integer.toString(month + 1)))
					.append(activity.padZero(Integer.toString(day))).toString();

			// Comparing the values as integers ignores formatting differences, and a null current
			// date always leads to a load.
			if (dateStr != null && (activity.date == null || Integer.parseInt(activity.date) != Integer.parseInt(dateStr))) {
				activity.loadPaper(dateStr, false);
			}
		} catch (Exception e) {
			Log2.error(activity.logTag, e.getMessage(), e);
		}
	}
}
