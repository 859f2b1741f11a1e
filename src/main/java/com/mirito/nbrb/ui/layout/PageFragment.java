/*
 * Shows one newspaper page in a WebView. newInstance packs the page URL and name into the
 * arguments, onCreate reads them back and measures the screen, and onCreateView builds the WebView
 * and starts a PageHtmlLoadTask. That task uses the static patterns to rewrite the HTML and the
 * size fields here to scale it. It then stores the image size and fitHeight back here for its own
 * layout step.
 */
package com.mirito.nbrb.ui.layout;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.mirito.nbrb.MyApplication;
import com.mirito.nbrb.R;
import com.mirito.nbrb.model.PageInfo;
import com.mirito.nbrb.util.CommonUtils;

import java.util.regex.Pattern;

public class PageFragment extends Fragment {

	final String tag = getClass().getSimpleName();

	WebView webView;
	private ProgressBar progressBar;
	private String url;
	private String title = "版面";
	/**
	 * Kept as a string because it is passed to String.replaceFirst rather than matched directly.
	 */
	static String viewportPattern = "(<meta[^>]+name\\s*=\\s*['\"]viewport['\"][^>]+>)";
	/**
	 * Each of these patterns captures the quoted attribute value as group 1.
	 */
	static Pattern areaCoordsPattern = Pattern
			.compile("<Area[^>]+coords\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>");
	static Pattern imgHeightPattern = Pattern
			.compile("<input[^>]+imgHeight[^>]+value\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>");
	static Pattern metaWidthPattern = Pattern
			.compile("<meta[^>]+content\\s*=\\s*['\"]\\s*width\\s*=\\s*([^'\"]+)['\"][^>]*>");
	static Pattern imgSrcPattern = Pattern
			.compile("<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>");
	static Pattern areaHrefPattern = Pattern
			.compile("<Area[^>]+href\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>");

	/**
	 * Screen metrics in pixels, filled in onCreate and read by PageHtmlLoadTask. availableHeight
	 * is the screen height less 44dp and the status bar.
	 */
	int screenWidth;
	int availableHeight;
	int imageWidth;
	/**
	 * availableHeight divided by screenWidth, left at 0 when the width is 0.
	 */
	float screenRatio;
	int imageHeight;
	float density = 1;

	/**
	 * Set by PageHtmlLoadTask when the page is scaled to the available height rather than to the
	 * width.
	 */
	boolean fitHeight = false;

	public static Fragment newInstance(PageInfo page) {
		PageFragment fragment = new PageFragment();
		Bundle args = new Bundle();
		// These keys must match the ones read back in onCreate().
		args.putString("pagelayout_url", page.getUrl());
		args.putString("pagelayout_name", page.getName());
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.pagelayout_page, null);
		webView = (WebView) v.findViewById(R.id.page_layout_web);
		progressBar = (ProgressBar) v.findViewById(R.id.process_bar);
		WebSettings setting = webView.getSettings();
		setting.setJavaScriptEnabled(true);
		webView.requestFocus();
		// url comes from the arguments read in onCreate(), and it is null if onCreate() has not run.
		new PageHtmlLoadTask(this, url).execute();
		return v;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		url = getArguments().getString("pagelayout_url");
		title = getArguments().getString("pagelayout_name");
		screenWidth = MyApplication.getContext().getResources().getDisplayMetrics().widthPixels;
		availableHeight = MyApplication.getContext().getResources().getDisplayMetrics().heightPixels
				- CommonUtils.dpToPx(getActivity(), 44.0F);
		Rect r = new Rect();
		getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
		// The top of the visible frame is taken as the status bar height.
		int statusHeight = r.top;
		availableHeight -= statusHeight;
		if (screenWidth != 0) {
			screenRatio = ((float) availableHeight / (float) screenWidth);
		}
		density = MyApplication.getContext().getResources().getDisplayMetrics().density;
	}
}
