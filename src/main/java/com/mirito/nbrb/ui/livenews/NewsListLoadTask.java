/*
 * Fetches one page of featured live news for a category, starting after lastId, on a background
 * thread. The result is applied to the owning fragment's list on the main thread. While loading,
 * the load-more button gives way to a spinner. Afterwards the loading views go away,
 * pull-to-refresh ends, and the result either replaces or extends newsList. The adapter is then
 * refilled, ads are inserted, and the button's text and clickability tell whether more pages may
 * exist.
 */
package com.mirito.nbrb.ui.livenews;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.log.Log2;
import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.R;
import com.mirito.nbrb.api.LiveNewsApi;
import com.mirito.nbrb.model.Article;

import java.util.ArrayList;
import java.util.List;

class NewsListLoadTask extends AsyncTask<String, Void, List<Article>> {
	
	final LiveNewsFragment fragment;
	
	int categoryId;
	int lastId;

	public NewsListLoadTask(LiveNewsFragment fragment, int lastId, int categoryId) {
		this.fragment = fragment;
		this.categoryId = categoryId;
		this.lastId = lastId;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Hidden until the result arrives so another load cannot be started meanwhile.
		fragment.loadMoreButton.setVisibility(View.GONE);
		fragment.loadingBar.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected List<Article> doInBackground(String... params) {
		// Runs off the main thread. It yields null on any exception, which is how failure reaches
		// showPage.
		return loadPage(params);
	}

	@Override
	protected void onPostExecute(List<Article> result) {
		showPage(result);
	}

	/** 加载页面数据 */
	protected List<Article> loadPage(String... params) {
		List<Article> result = null;
		
		try {
			// 动态特稿
			result = LiveNewsApi.getFeaturedLiveNews(lastId, categoryId);
			
		} catch (Exception e) {
			// The failure is only logged here, and the null result leads to the toast in showPage.
			Log2.error("", e.getMessage(), e);
		}
		
		return result;
	}
	
	/** 显示页面数据 */
	protected void showPage(List<Article> result) {
		super.onPostExecute(result);
		fragment.loadingLayout.setVisibility(View.GONE);
		fragment.listView.setVisibility(View.VISIBLE);
		
		// The button comes back whether or not the load succeeded.
		fragment.loadMoreButton.setVisibility(View.VISIBLE); // 显示加载按钮
		fragment.loadingBar.setVisibility(View.GONE);
		
		// Ends any pull-to-refresh that is in progress, whatever the result.
		fragment.listView.onRefreshComplete();
		
		if (result != null) {
			// After a refresh the page replaces the list. Otherwise it is appended, or becomes the
			// list if there was none yet.
			if (fragment.initialLoad) {
				fragment.newsList = result;
			} else {
				if (fragment.newsList == null) {
					fragment.newsList = result;
				} else {
					fragment.newsList.addAll(result);
				}
			}
			// The adapter receives a fresh copy, so later changes to the adapter's list do not
			// reach newsList.
			fragment.adapter.setItems(new ArrayList<Article>(fragment.newsList));
			fragment.adapter.notifyDataSetChanged();
			
			// 显示插页广告
			fragment.insertAds();
			// Fewer than 20 items is taken as the last page; no page size is sent. A full page of
			// 20 keeps the button clickable.
			if (result.size() < 20) {
				fragment.loadMoreButton.setText(fragment.getString(R.string.button_no_more_data));
				fragment.loadMoreButton.setClickable(false);
			} else {
				fragment.loadMoreButton.setText(fragment.getString(R.string.button_read_more));
				fragment.loadMoreButton.setClickable(true);
			}
		} else {
			// On failure the list and adapter stay as they were. An empty but non-null result
			// counts as success and takes the no-more-data branch above.
			ToastUtil.show("获取动态新闻失败!");
		}
	}
}
