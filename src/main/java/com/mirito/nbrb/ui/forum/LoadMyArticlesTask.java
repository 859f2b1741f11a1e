/*
 * Loads one page of the signed-in user's own threads or replies and appends it to
 * ForumMyArticleActivity. activity.userType picks the API call: 0 for threads and any other value
 * for replies. Each request carries the user name and password together with lastId and count for
 * paging. The task clears activity.loading when it finishes, and a null result keeps the existing
 * list without any message.
 */
package com.mirito.nbrb.ui.forum;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.api.ForumApi;
import com.mirito.nbrb.model.ThreadRankItem;

import java.util.List;

/**
 * @description 我的论坛
 */
class LoadMyArticlesTask extends AsyncTask<Void, Void, List<ThreadRankItem>> {
	final ForumMyArticleActivity activity;
	private String username;
	private String password;
	private String lastId;
	private int count;

	public LoadMyArticlesTask(ForumMyArticleActivity activity, String username, String password, String lastId, int count) {
		this.activity = activity;
		this.username = username;
		this.password = password;
		this.lastId = lastId;
		this.count = count;
	}

	protected List<ThreadRankItem> loadMyArticles(Void... params) {
		/* 请求数据 */
		List<ThreadRankItem> result = null;
		try {
			// userType is read from the activity when the task runs, not fixed when it is built.
			result = activity.userType == 0 ? ForumApi.getMyThreadList(username, password, count, lastId) : ForumApi
					.getMyReplyList(username, password, count, lastId);
		} catch (Exception e) {
			Log2.error(activity.TAG, e.getMessage(), e);
		}
		return result;
	}

	protected void showMyArticles(List<ThreadRankItem> result) {
		activity.loading = false;
		activity.loadMoreProgress.setVisibility(View.GONE);
		activity.listView.onRefreshComplete();
		activity.loadMoreButton.setVisibility(View.VISIBLE);
		activity.emptyView.setVisibility(View.GONE);
		if (result != null) {
			activity.listView.setVisibility(View.VISIBLE);
			activity.listView.setFooterDividersEnabled(true);
			// The first page becomes articles itself and later pages are appended, so a refresh
			// needs articles reset to null before it starts.
			if (null == activity.articles) {
				activity.articles = result;
			} else if (null != activity.articles) {
				activity.articles.addAll(result);
			}
			activity.adapter.setArticles(activity.articles);
			activity.adapter.notifyDataSetChanged();
			// A page of at least 10 keeps load-more available; a page of 4, for example, hides it
			// as the end.
			if (null != result && result.size() >= 10) {
				activity.loadMoreButton.setClickable(true);
			} else {
				activity.loadMoreButton.setVisibility(View.GONE);
				activity.loadMoreButton.setClickable(false);
			}
		}
	}

	@Override
	protected void onPreExecute() {
		activity.loadMoreProgress.setVisibility(View.VISIBLE);
		activity.loadMoreButton.setVisibility(View.INVISIBLE);
		activity.emptyView.setVisibility(View.VISIBLE);
	}

	@Override
	protected List<ThreadRankItem> doInBackground(Void... params) {
		return loadMyArticles(params);
	}

	@Override
	protected void onPostExecute(List<ThreadRankItem> result) {
		showMyArticles(result);
	}
}
