/*
 * Downloads one thread's content and fills the detail screen with it. The header layout is visible
 * while the task runs and is hidden when it ends. The body goes into the WebView by calling the
 * page's showContent through a javascript: URL, while the title and byline go into plain text
 * views. A null result, from a failed or throwing API call, shows a toast.
 */
package com.mirito.nbrb.ui.forum;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.log.Log2;
import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.R;
import com.mirito.nbrb.api.ForumApi;
import com.mirito.nbrb.model.ThreadItem;

class LoadArticleTask extends AsyncTask<Void, Void, ThreadItem> {
	final ForumArticleDetailActivity activity;
	private String articleId;

	public LoadArticleTask(ForumArticleDetailActivity detailActivity, String threadId) {
		this.activity = detailActivity;
		this.articleId = threadId;
	}

	protected ThreadItem loadArticle(Void... params) {
		/* 请求数据 */
		ThreadItem data = null;
		try {
			data = ForumApi.getThreadContent(articleId);
		} catch (Exception e) {
			Log2.error("ForumArticleDetailActivity", e.getMessage(), e);
		}
		return data;
	}

	protected void showArticle(ThreadItem data) {
		activity.headerLayout.setVisibility(View.GONE);
		if (data != null) {
			// shown as text (its % as an entity, since the javascript: URL is decoded), line breaks as <br/>
			String content = ForumArticleDetailActivity.htmlText(data.getContent()).replaceAll("\n", "<br/>");
			// escape for the single-quoted JavaScript string literal
			content = ForumArticleDetailActivity.jsText(content);
			try {
				// loadUrl is wrapped so that a failure here is only logged and the title and
				// byline are still set.
				activity.contentView.loadUrl("javascript:showContent('" + content + "')");
			} catch (Exception e) {
				Log2.error("ForumArticleDetailActivity", e.getMessage(), e);
			}
			// The byline puts the author and post time after fixed Chinese labels.
			String bylineText = new StringBuilder().append("作者: ").append(data.getAuthor()).append(" 发表于: ").append(data.getPostTime()).toString();
			activity.bylineView.setText(bylineText);
			activity.titleView.setText(data.getTitle());
		} else {
			ToastUtil.show(activity.getString(R.string.forum_thread_error));
		}
	}

	@Override
	protected void onPreExecute() {
		activity.headerLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected ThreadItem doInBackground(Void... params) {
		return loadArticle(params);
	}

	@Override
	protected void onPostExecute(ThreadItem result) {
		showArticle(result);
	}
}
