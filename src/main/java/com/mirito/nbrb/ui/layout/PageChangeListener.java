/*
 * Keeps the header title and currentPage in step with the pager. On each page selection it shows
 * that page's number with the 第 character removed and records the position. It reaches the
 * activity through the LoadPagesTask that created it.
 */
package com.mirito.nbrb.ui.layout;

import android.support.v4.view.ViewPager;

import com.mirito.nbrb.model.PageInfo;

@SuppressWarnings({ "rawtypes", "unchecked" })
class PageChangeListener implements ViewPager.OnPageChangeListener {

	final LoadPagesTask task;

	PageChangeListener(LoadPagesTask task) {
		this.task = task;
	}

	@Override
	public void onPageSelected(int position) {
		if (task.activity.pages != null) {
			String title = ((PageInfo) task.activity.pages.get(position)).getPageNumber()
					.replace("第", "");
			task.activity.titleView.setText(title);
		}
		task.activity.currentPage = position;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
