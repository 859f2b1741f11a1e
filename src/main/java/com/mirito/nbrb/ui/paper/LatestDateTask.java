/*
 * Asks the server for the newest issue date of the paper type given as the first parameter, then
 * decides on the UI thread which issue to load. If that date matches the one already shown and
 * pages exist, it only ends the pull-to-refresh. Otherwise it loads that date, and with no date it
 * loads today.
 */
package com.mirito.nbrb.ui.paper;

import android.os.AsyncTask;

import com.hualong.framework.log.Log2;
import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.api.NewspaperApi;
import com.mirito.nbrb.util.CommonUtils;

import java.util.Calendar;

public class LatestDateTask extends AsyncTask {

	final NewsActivity activity;
	public LatestDateTask(NewsActivity activity) {
		this.activity = activity;
	}

	protected String loadLatestDate(String... params) {
		String result = null;
		try {
			result = NewspaperApi.getLastUpdateDate(params[0]);
		} catch (Exception e) {
			Log2.error(activity.logTag, e.getMessage(), e);
		}
		return result;
	}

	protected void showLatestDate(String result) {
		super.onPostExecute(result);
		Log2.info(activity.logTag, "Newest NewsPaper Date: " + result);

    	Calendar cal = Calendar.getInstance();
    	// currentDate is today's date in compact form, used as the fallback when the server
    	// returns null or an empty string.
    	String currentDate = CommonUtils.formatDateCompact(cal.getTime());
    	Log2.info(activity.logTag, "Today Date: " + currentDate);
	
	    if (result != null && result.length() != 0) {
	    	result = result.trim();
	    	if(result.equals(activity.date) && activity.papers != null){
	    		 ToastUtil.show("当前已是最新报纸! ");
	    		 activity.listView.onRefreshComplete();
	    	} else{
	    		activity.loadPaper(result, false);
	    	}
	    } else {
	    	activity.loadPaper(currentDate, false);
	    }
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadLatestDate((String[]) params);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		showLatestDate((String) result);
	}	
}
