/*
 * Mirrors the WebView's load progress, from 0 to 100, on VideoDetailActivity's progress bar.
 */
package com.mirito.nbrb.ui.video;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class VideoChromeClient extends WebChromeClient {
    final VideoDetailActivity activity;

    VideoChromeClient(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // VideoWebViewClient shows and hides the bar; this only moves it.
        activity.progressBar.setProgress(newProgress);
    }
}
