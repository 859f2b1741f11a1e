/*
 * Downloads one page's HTML and prepares it for the WebView in the background, then loads it on
 * the UI thread. The steps run in order: rewrite the last img src in encoded form, prefix each
 * Area href, read the image width and height, choose a scale that fits the image to the screen
 * height or width, scale every Area coords list, and drop the viewport meta tag. onPostExecute
 * resizes the WebView when fitting by height, and a null result only shows a toast.
 */
package com.mirito.nbrb.ui.layout;

import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.hualong.framework.log.Log2;
import com.hualong.framework.http.HttpUtil;
import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.R;
import com.mirito.nbrb.util.UrlEncoder;

import java.util.regex.Matcher;

class PageHtmlLoadTask extends AsyncTask<Void, Void, String> {

	final PageFragment fragment;
	private String url;

	public PageHtmlLoadTask(PageFragment fragment, String url) {
		this.fragment = fragment;
		this.url = url;
	}

	@Override
	protected String doInBackground(Void... params) {
		String result = null;
		try {
			String html = HttpUtil.getString(UrlEncoder.encodeUrlPort18010(url));
			if (html != null) {
				String src = "";
				Matcher sm = PageFragment.imgSrcPattern.matcher(html);
				// Only the last img src matched survives the loop.
				while (sm.find()) {
					src = sm.group(1);
				}
				// With no img tag the HTML is kept as it is.
				result = src.length() == 0 ? html : html.replaceAll(src, UrlEncoder.encodeUrlPort18010(src));

				// 给热区链接加上自定义前缀
				// each at its own href, once, whatever other areas link to
				Matcher urlMatcher = PageFragment.areaHrefPattern.matcher(result);
				StringBuilder linked = new StringBuilder(result);
				while (urlMatcher.find()) {
					// Earlier inserts lengthen the builder, so the growth so far is added to the
					// matcher's offsets, which point into the unchanged result.
					linked.insert(urlMatcher.start(1) + linked.length() - result.length(), "newsapp://app.example/");
				}
				result = linked.toString();

				// 图片实际宽度
				Matcher widthMatcher = PageFragment.metaWidthPattern.matcher(result);
				int imageWidth = 111;
				// The last match wins, the defaults stand when no tag matches, and a non-numeric
				// value throws into the catch below.
				while (widthMatcher.find()) {
					imageWidth = Integer.parseInt(widthMatcher.group(1));
				}

				// 图片实际高度
				Matcher heightMatcher = PageFragment.imgHeightPattern.matcher(result);
				int imageHeight = 878;
				while (heightMatcher.find()) {
					imageHeight = Integer.parseInt(heightMatcher.group(1));
				}

				// 计算缩放比
				float ratio = 0f;
				// Fits by height if the image is taller for its width than the screen, else by width.
				// Example: a screen 1080 px wide with 1713 px available, density 3 and the
				// defaults 111 x 878. Since 878/111 ≈ 7.91 is above 1.59, ratio = 1713/878/3
				// ≈ 0.65.
				if ((imageHeight / (float) imageWidth) > fragment.screenRatio) {
					ratio = fragment.availableHeight / (float) imageHeight / fragment.density;
					fragment.fitHeight = true;
				} else {
					ratio = fragment.screenWidth / (float) imageWidth / fragment.density;
					fragment.fitHeight = false;
				}
				// Saved for onPostExecute, which sizes the WebView from them.
				fragment.imageWidth = imageWidth;
				fragment.imageHeight = imageHeight;

				Matcher m = PageFragment.areaCoordsPattern.matcher(result);
				StringBuilder scaled = new StringBuilder(result);
				while (m.find()) {
					// 获取到原来匹配到的坐标字符串
					String coords = m.group(1);
					// 分割
					String[] coords_array = coords.split(",");
					// 替换
					String output = "";
					for (int i = 0; i < coords_array.length; i++) {
						// Each coordinate is scaled and truncated, e.g. 50 * 0.65 gives 32.
						coords_array[i] = String.valueOf((int) (Integer.parseInt(coords_array[i]) * ratio));
						if (i != coords_array.length - 1) {
							output = output + coords_array[i] + ",";
						} else {
							output += coords_array[i];
						}
					}
					// replaced where this area's coords stand
					int shift = scaled.length() - result.length();
					scaled.replace(m.start(1) + shift, m.end(1) + shift, output);
				}
				result = scaled.toString();
				// Removes only the first viewport meta tag.
				result = result.replaceFirst(PageFragment.viewportPattern, "");
				Log2.debug(fragment.tag, result);
				return result;
			}
		} catch (Exception e) {
			Log2.error(fragment.tag, "", e);
		}
		return result;
	}

	@Override
	protected void onPostExecute(String html) {
		if (html != null) {
			// Sets the WebView to the available height and scales its width by the same factor,
			// e.g. with the defaults an image 878 tall in 1713 px gives a width of 111 * 1713/878
			// ≈ 216 px.
			if (fragment.fitHeight) {
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) (fragment.webView
						.getLayoutParams());
				lp.height = fragment.availableHeight;
				lp.width = (int) (fragment.imageWidth * ((float) fragment.availableHeight / (float) fragment.imageHeight));
				fragment.webView.setLayoutParams(lp);
			}
			// With a null base URL, relative links in the HTML are not resolved against the page's
			// address.
			fragment.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
		} else {
			ToastUtil.show(fragment.getString(R.string.pagelayout_load_page_fail));
		}
	}
}
