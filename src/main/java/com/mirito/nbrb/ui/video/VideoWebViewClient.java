/*
 * Ties the video page's loading to VideoDetailActivity's progress bar, showing it when a page
 * starts and hiding it when it finishes, and sends media URLs to MediaActivity.
 */
package com.mirito.nbrb.ui.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.ui.MediaActivity;

class VideoWebViewClient extends WebViewClient {
    final VideoDetailActivity activity;

    VideoWebViewClient(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log2.debug("", url);
        // URLs that contain getFlvPath or end in .mp4 open in MediaActivity, and returning true
        // stops the WebView from loading them itself; all others get the default handling.
        if (url.contains("getFlvPath") || url.endsWith(".mp4")) {
            Intent intent = new Intent(activity, MediaActivity.class);
            intent.putExtra("URL", url);
            activity.startActivity(intent);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
