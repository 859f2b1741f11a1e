/*
 * Fetches the recommended pages for one paper type and date in the background, then fills the
 * activity's pager and page indexer with them on the UI thread. The list is kept in papersCache,
 * which PaperPageSelectListener reads when launching articles. A null or empty result hides the
 * indexer row instead.
 */
package com.mirito.nbrb.ui.paper;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.api.NewspaperApi;

import java.util.List;

class PageListTask extends AsyncTask {

	final NewsActivity activity;

	private String paperType, date;

	public PageListTask(NewsActivity activity, String paperType, String date) {
		this.activity = activity;
		this.paperType = paperType;
		this.date = date;
	}

	protected List loadPages(Void... params) {
		List result = null;
		try {
			result = NewspaperApi.getRecommendedPageList(paperType, date);
		} catch (Exception e) {
			// A failed request is logged and leaves result null, which showPages handles the same
			// as an empty list.
			Log2.error(activity.logTag, e.getMessage(), e);
		}
		return result;
	}

	protected void showPages(List pages) {
		if (pages != null && pages.size() > 0) {
			activity.papersCache = pages;
			activity.indexerLayout.setVisibility(View.VISIBLE);
			activity.pagerAdapter.setItems(activity.papersCache);
			// The adapter is set again after setItems so the pager is rebuilt with the new list.
			activity.pager.setAdapter(activity.pagerAdapter);
			activity.indexer.setCount(activity.papersCache.size(), 0);
		} else {
			activity.indexerLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadPages((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showPages((List) result);
	}

}
