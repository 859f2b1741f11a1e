/*
 * Turns the date chosen in the picker into a yyyyMMdd string and reloads the pages only when it
 * differs from activity.date.
 */
package com.mirito.nbrb.ui.layout;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.hualong.framework.log.Log2;

@SuppressWarnings({ "rawtypes", "unchecked" })
class PageDateSetListener implements DatePickerDialog.OnDateSetListener {

	final PageLayoutActivity activity;

	PageDateSetListener(PageLayoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker datepicker, int selectedYear, int selectedMonth, int selectedDay) {
		try {
			String y = Integer.toString(selectedYear);
			// The picker's month counts from 0, hence the +1, and padDigits makes single digits
			// two wide, so month index 2 becomes 03.
			String m = activity.padDigits(Integer.toString(selectedMonth + 1));
			String d = activity.padDigits(Integer.toString(selectedDay));
			String newDate = y + m + d;
			// Compared as integers, so picking the same date never reloads, while a null
			// activity.date always does.
			if ((newDate != null)
					&& ((activity.date == null) || (Integer.parseInt(activity.date) != Integer
							.parseInt(newDate)))) {
				activity.date = newDate;
				// 重新加载
				new LoadPagesTask(activity).execute();
			}
		} catch (Exception e) {
			Log2.error(activity.tag, e.getMessage(), e);
		}
	}
}
