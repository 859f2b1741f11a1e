/*
 * Fetches the page list for activity.date and shows it in the pager. onPreExecute shows the
 * progress bar and disables the date button, and onPostExecute restores the button with the
 * formatted date whether or not pages came back. A non-empty list replaces activity.pages,
 * installs a PageChangeListener, fills the pager and builds the page-list popup. A null list, from
 * an exception, or an empty one shows a toast and leaves the earlier pages in place.
 */
package com.mirito.nbrb.ui.layout;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.log.Log2;
import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.R;
import com.mirito.nbrb.api.NewspaperPageApi;
import com.mirito.nbrb.util.CommonUtils;

import java.util.List;

@SuppressWarnings({ "rawtypes" })
class LoadPagesTask extends AsyncTask<Void, Void, List> {

	final PageLayoutActivity activity;

	LoadPagesTask(PageLayoutActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List doInBackground(Void... params) {
		List pages = null;
		try {
			pages = NewspaperPageApi.getOnlyPages(activity.date);
		} catch (Exception e) {
			Log2.error(activity.tag, "", e);
		}
		return pages;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(List pages) {
		super.onPostExecute(pages);
		activity.progressBar.setVisibility(View.GONE);
		activity.dateButton
				.setText(CommonUtils.formatCompactDateWithWeekLine(activity.date));
		activity.dateButton.setClickable(true);
		if ((pages != null) && (pages.size() != 0)) {
			// pages must be set before showPages and initPopup, since the pager adapter and the
			// popup both read it.
			activity.pages = pages;
			PageLayoutActivity.pager
					.setOnPageChangeListener(new PageChangeListener(this));
			activity.showPages(activity.pages);
			activity.initPopup();
		} else {
			ToastUtil.show(activity.getString(R.string.pagelayout_page_list_is_empty));
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.dateButton.setText("正在获取...");
		activity.dateButton.setClickable(false);
	}

}
