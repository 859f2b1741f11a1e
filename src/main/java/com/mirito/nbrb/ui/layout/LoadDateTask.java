/*
 * First step of loading the page layout. It fetches the latest issue date from the newspaper API,
 * stores it in activity.date, then starts LoadPagesTask for that date. When the fetch throws or
 * returns empty, today's date in compact form is used instead, so pages are requested in every
 * case.
 */
package com.mirito.nbrb.ui.layout;

import android.os.AsyncTask;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.api.NewspaperApi;
import com.mirito.nbrb.util.CommonUtils;

import java.util.Date;

public class LoadDateTask extends AsyncTask<String, Void, String> {

	final PageLayoutActivity activity;

	public LoadDateTask(PageLayoutActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... params) {
		String date = null;
		try {
			date = NewspaperApi.getLastUpdateDate("nbrb");
		} catch (Exception e) {
			Log2.error(activity.tag, e.getMessage(), e);
		}
		return date;
	}

	@Override
	protected void onPostExecute(String date) {
		super.onPostExecute(date);
		if ((date != null) && (date.length() != 0)) {
			activity.date = date;
			new LoadPagesTask(activity).execute();
		} else {
			activity.date = CommonUtils.formatDateCompact(new Date());
			new LoadPagesTask(activity).execute();
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The date button stays unclickable until LoadPagesTask enables it again at the end of its
		// load.
		activity.dateButton.setClickable(false);
	}

}
