/*
 * Gets an article's HTML, from a file cache under the framework root or from the network, and
 * shows it in the activity's WebView. onPreExecute sets loading and swaps the WebView for the
 * loading view, doInBackground reads or downloads the HTML, and onPostExecute wraps its body in
 * the asset template and loads it. The task reads activity.article for the URL and writes the
 * result into pages at childIndex, so both must be set before execute.
 */
package com.mirito.nbrb.ui;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;

import com.hualong.framework.FrameworkConfig;
import com.hualong.framework.codec.NameEncoder;
import com.hualong.framework.log.Log2;
import com.hualong.framework.http.HttpUtil;
import com.hualong.framework.util.FileUtil;
import com.hualong.framework.util.StringUtil;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.util.UrlEncoder;

import java.io.InputStream;

class ArticleLoadTask extends AsyncTask {
	final ArticleActivity activity;

	ArticleLoadTask(ArticleActivity a) {
		super();
		activity = a;
	}

	protected String buildArticleHtml(String params[]) {
		String html = null;
		try {
			String cacheDirectory = FrameworkConfig.getRootPath() + "/articles/";
			// The cache file name is the content URL run through NameEncoder, giving one file per
			// URL.
			String fileName = NameEncoder
					.encode(activity.article.getContentUrl());
			html = FileUtil.readFile(cacheDirectory, fileName);
			if (StringUtil.isEmpty(html)) {
				// A missing or empty cache file triggers a download, and the result is written
				// back for the next load.
				html = HttpUtil.getString(UrlEncoder.encodeUrlPort18010(activity.article.getContentUrl()));
				FileUtil.writeFile(html, cacheDirectory, fileName);
			}
			long cacheSize = FileUtil.getDirSize(cacheDirectory);
			Log2.debug(activity.TAG, "Size: " + cacheSize);
			// clear the article cache once it grows past 5 MB
			if (cacheSize > 0x500000L) {
				// This removes the whole directory, including the file just written; the html
				// already in memory is still returned, and the next load downloads again.
				FileUtil.deleteDirectory(cacheDirectory);
			}
			// Empty paragraphs, including ones that hold only whitespace, are stripped.
			if (html != null)
				html = html.replaceAll("<p>\\s*</p>", "");
		}
		catch (Exception e) {
			// Any failure leaves html as it was when the exception was thrown, which may be null.
			Log2.error(activity.TAG, e.getMessage(), e);
		}
		return html;
	}

	protected void showArticleHtml(String htmlContent) {
		super.onPostExecute(htmlContent);
		// The loading flag and the pull-to-refresh indicator are reset first, even when no html
		// came back.
		activity.loading = false;
		activity.scrollView.onRefreshComplete();
		if (htmlContent != null) {
			try {
				// Pages that contain an iframe get the NORMAL layout algorithm, and the SDK check
				// limits this to API 8 and up.
				if (htmlContent.contains("iframe")
						&& Build.VERSION.SDK_INT >= 8) {
					activity.webView.getSettings()
							.setLayoutAlgorithm(
									WebSettings.LayoutAlgorithm.NORMAL);
				}
				InputStream is = activity.getResources().getAssets()
						.open("template.html");
				String template = StringUtil.readStream(is);
				// Only the part between the body tag (with any attributes; the start of the page
				// when there is none) and the last </body> goes into the template. If that throws,
				// it is logged and the raw html is shown.
				int begin = htmlContent.indexOf("<body");
				// Example: for "<body class=x><p>a</p></body>", begin finds "<body", the next '>'
				// ends the tag, and "<p>a</p>" replaces {NEWS_CONTENT}.
				htmlContent = template.replace(
						"{NEWS_CONTENT}",
						htmlContent.substring(begin < 0 ? 0 : htmlContent.indexOf('>', begin) + 1,
								htmlContent.lastIndexOf("</body>")));
			} catch (Exception e) {
				Log2.error(activity.TAG, e.getMessage(), e);
			}
		}
		try {
			((Article) activity.pages.get(activity.childIndex))
					.setContent(htmlContent);
			activity.webView.clearView();
			activity.webView.setVisibility(View.VISIBLE);
			activity.webView.loadDataWithBaseURL(null, htmlContent,
					"text/html", "utf-8", null);
			activity.loadingView.setVisibility(View.GONE);
			activity.showContent();
		} catch (Exception e) {
			Log2.error(activity.TAG, e.getMessage(), e);
		}
	}

	protected void onPreExecute() {
		super.onPreExecute();
		activity.loading = true;
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.webView.setVisibility(View.GONE);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return buildArticleHtml((String []) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showArticleHtml((String)result);
	}
}
