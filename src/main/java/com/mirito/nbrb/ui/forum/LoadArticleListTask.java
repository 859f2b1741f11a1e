/*
 * Fetches one page of threads for a board in the background and appends it to the list screen.
 * onPreExecute locks the sort buttons and, while nothing is shown yet, shows the empty layout and
 * the load-more progress. The API call then runs off the UI thread, and showArticles merges the
 * page into activity.pageItems and unlocks the buttons. A null result counts as a failure and
 * shows a toast.
 */
package com.mirito.nbrb.ui.forum;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.log.Log2;
import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.R;
import com.mirito.nbrb.api.ForumApi;
import com.mirito.nbrb.model.ThreadRankItem;

import java.util.List;

class LoadArticleListTask extends AsyncTask<Void, Void, List<ThreadRankItem>> {
	final ForumArticleListActivity activity;

	private String categoryId;
	private String lastId;
	private int count;

	public LoadArticleListTask(ForumArticleListActivity activity, String categoryId, String lastId, int count) {
		this.activity = activity;
		this.categoryId = categoryId;
		this.lastId = lastId;
		this.count = count;
	}

	/**
	 * Any API exception is logged and becomes null, which showArticles reports as a load error.
	 */
	protected List<ThreadRankItem> loadArticles(Void... params) {
		/* 请求数据 */
		List<ThreadRankItem> data = null;
		try {
			data = ForumApi.getThreadList(categoryId, count, lastId);
		} catch (Exception e) {
			Log2.error("ResearchFragment", e.getMessage(), e);
		}
		return data;
	}

	protected void showArticles(List<ThreadRankItem> data) {
		activity.emptyLayout.setVisibility(View.GONE);
		activity.listView.onRefreshComplete();
		activity.loadMoreButton.setVisibility(View.VISIBLE);
		activity.loadMoreProgress.setVisibility(View.GONE);
		if (data != null) {
			activity.listView.setFooterDividersEnabled(true);
			// The first page becomes pageItems itself and later pages are appended to it, so a
			// fresh list needs pageItems cleared before the task runs.
			if (activity.pageItems == null) {
				activity.pageItems = data;
			} else if (null != activity.pageItems) {
				activity.pageItems.addAll(data);
			}
			activity.adapter.setArticles(activity.pageItems);
			activity.adapter.notifyDataSetChanged();
			activity.sortAllButton.setClickable(true);
			activity.sortHotButton.setClickable(true);
			// The test uses 10, not count: a page of 10 or more keeps load-more tappable, while a
			// page of 7, for example, hides it.
			if (null != data && data.size() >= 10) {
				activity.loadMoreButton.setClickable(true);
			} else {
				activity.loadMoreButton.setVisibility(View.GONE);
				activity.loadMoreButton.setClickable(false);
			}
		} else {
			ToastUtil.show(activity.getString(R.string.forum_list_error));
		}
	}

	@Override
	protected void onPreExecute() {
		activity.sortAllButton.setClickable(false);
		activity.sortHotButton.setClickable(false);
		if (activity.pageItems == null) {
			activity.emptyLayout.setVisibility(View.VISIBLE);
			activity.loadMoreButton.setVisibility(View.INVISIBLE);
			activity.loadMoreProgress.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected List<ThreadRankItem> doInBackground(Void... params) {
		return loadArticles(params);
	}

	@Override
	protected void onPostExecute(List<ThreadRankItem> result) {
		showArticles(result);
	}
}
