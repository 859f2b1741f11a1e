/*
 * Fetches a map of comment counts on a background thread from two string parameters. On the UI
 * thread it hands the map to the expandable list adapter and refreshes the list.
 */
package com.mirito.nbrb.ui.paper;

import android.os.AsyncTask;

import com.mirito.nbrb.api.NewspaperApi;

import java.util.HashMap;

public class CalendarMarksTask extends AsyncTask {

	final NewsActivity activity;
	public CalendarMarksTask(NewsActivity activity) {
		this.activity = activity;
	}

	protected HashMap loadMarks(String... params) {
		HashMap result = null;
		try {
			result = NewspaperApi.getCommentNumberList(params[0], params[1]);
		} catch (Exception e) {
		}
		return result;
	}

	protected void showMarks(HashMap response) {
		super.onPostExecute(response);
		if(response != null  ){
			activity.expandAdapter.setCountMap(response);
			activity.expandAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadMarks((String[]) params);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		showMarks((HashMap) result);
	}
}
