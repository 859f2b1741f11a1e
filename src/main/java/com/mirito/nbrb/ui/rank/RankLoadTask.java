/*
 * Fetches one day's ranking list off the main thread and merges it into RankActivity. With no
 * argument it first asks the API for the latest update date, falling back to today; with one
 * argument it uses that date. Type 0 or 1 picks which API lists are fetched. On completion it
 * records the fetched date as the activity's current date, stores the list under it, then rebinds
 * and expands the list. A null result hides the load-more button.
 */
package com.mirito.nbrb.ui.rank;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.api.TopApi;
import com.mirito.nbrb.util.CommonUtils;

import java.util.Calendar;
import java.util.List;

public class RankLoadTask extends AsyncTask {

	final RankActivity activity;
	private int type = 0;
	// The date this load fetched, kept apart from any other load running at the same time.
	private String date = null;

	public RankLoadTask(RankActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	/**
	 * Runs on the background thread. Any exception is logged and yields null, leaving date unset.
	 */
	protected List loadRankings(String... params) {
		List result = null;

		try {
			String update = null;

			// No argument means an initial load or a full refresh.
			if (params.length == 0) {
				if (type == 0) {
					update = TopApi.getUpdate("djph");
				} else if (type == 1) {
					update = TopApi.getPopularArticleUpdate();
				}

				// An empty or missing update date falls back to today's compact date.
				if (update == null || update.length() == 0)
					update = CommonUtils.formatDateCompact(Calendar
							.getInstance().getTime());
				else
					update = update.trim();

				activity.defaultDate = update;
			} else {
				update = params[0];
			}

			if (type == 0)
				result = TopApi.getTopPageList(update);
			else if (type == 1)
				result = TopApi.getPopularArticleTopList(update);

			// Reached only if both API calls returned without throwing.
			date = update;

		} catch (Exception e) {
			Log2.error(activity.simpleName, e.getMessage(), e);
		}

		return result;
	}

	protected void showResult(List result) {
		super.onPostExecute(result);
		// A failed load keeps the previous current date, so load-more still steps back from the
		// last date that worked.
		if (date != null)
			activity.currentDate = date;
		activity.adView.load();
		activity.loadingView.setVisibility(View.GONE);
		activity.listView.setVisibility(View.VISIBLE);

		activity.listView.onRefreshComplete();
		activity.loadMoreButton.setVisibility(View.VISIBLE);
		activity.loadingProgress.setVisibility(View.GONE);

		// No data: the button stays hidden and unclickable until a later load succeeds.
		if (result == null) {
			activity.loadMoreButton.setVisibility(View.GONE);
			activity.loadMoreButton.setClickable(false);
		} else {
			activity.resultList = result;
			// currentDate equals this task's date here, so a repeated date replaces its earlier
			// list instead of adding a group.
			activity.resultMap.put(activity.currentDate, result);
			activity.adapter.setResultMap(activity.resultMap);
			activity.adapter.notifyDataSetChanged();
			activity.expandAllGroups();
			activity.loadMoreButton.setClickable(true);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadRankings((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showResult((List) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// INVISIBLE keeps the footer's space while the progress bar shows in its place.
		activity.loadMoreButton.setVisibility(View.INVISIBLE);
		activity.loadingProgress.setVisibility(View.VISIBLE);

	}

}
