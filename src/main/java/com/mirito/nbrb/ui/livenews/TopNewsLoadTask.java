/*
 * Fetches the headline articles for the fragment's category in the background. On the main thread
 * it either shows them in the banner or hides the banner. When headlines exist, the banner adapter
 * gets a copy of them and the indicator is sized to them. A top-news ad is then requested, and
 * TopNewsAdListener may append it as one more page.
 */
package com.mirito.nbrb.ui.livenews;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.ad.AdPosition;
import com.mirito.nbrb.ad.AdUrls;
import com.mirito.nbrb.ad.AdView;
import com.mirito.nbrb.api.LiveNewsApi;
import com.mirito.nbrb.model.Article;

import java.util.ArrayList;
import java.util.List;

class TopNewsLoadTask extends AsyncTask<Void, Void, List<Article>> {

	final LiveNewsFragment fragment;
	
	TopNewsLoadTask(LiveNewsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	protected void onPreExecute() {
	}

	@Override
	protected List<Article> doInBackground(Void... params) {
		return loadTopNews(params);
	}

	@Override
	protected void onPostExecute(List<Article> result) {
		showTopNews(result);
	}

	protected List<Article> loadTopNews(Void... params) {
		List<Article> result = null;
		try {
			// Any exception is logged and leaves the result null, which hides the banner.
			result = LiveNewsApi.getFeaturedHeadLineLiveNews(fragment.category.getCategoryId());
		} catch (Exception e) {
			Log2.error(fragment.tag, e.getMessage(), e);
		}
		return result;
	}

	protected void showTopNews(List<Article> result) {
		// Both a null and an empty result hide the banner, and no ad is requested.
		if (result != null && result.size() > 0) {
			fragment.headlineList = result;
			fragment.bannerContainer.setVisibility(View.VISIBLE);
			// 显示头条新闻
			fragment.bannerAdapter.setItems(new ArrayList<Article>(fragment.headlineList));
			fragment.bannerAdapter.notifyDataSetChanged();
			// The count covers headlines only; TopNewsAdListener raises it if the ad loads.
			fragment.bannerIndexer.setCount(fragment.headlineList.size(), 0);
			// 显示新闻置顶广告
			AdView adView = new AdView(fragment.getActivity());
			// The ad code is built from the category's cache key and the top-news position.
			String adid = AdUrls.buildAdCode(fragment.category.getCacheKey(), AdPosition.TOP_NEWS);
			adView.setAdid(adid);
			adView.setOnLoadListener(new TopNewsAdListener(this, adView));
			adView.load();
		} else {
			fragment.bannerContainer.setVisibility(View.GONE); // 隐藏头条新闻区域
		}
	}
}
