/*
 * Loads the thread content only after the WebView page has finished, since LoadArticleTask injects
 * it by calling the page's showContent through a javascript: URL.
 */
package com.mirito.nbrb.ui.forum;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ArticleWebViewClient extends WebViewClient {
	final ForumArticleDetailActivity activity;

	ArticleWebViewClient(ForumArticleDetailActivity detailActivity) {
		this.activity = detailActivity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		LoadArticleTask task = new LoadArticleTask(activity, activity.articleId);
		task.execute();
	}
}
