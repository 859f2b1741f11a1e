/*
 * WebView client for ImageViewer. It hides the loading indicator when a page finishes and loads a
 * bundled error page when loading fails.
 */
package com.mirito.nbrb.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ImageViewerWebClient extends WebViewClient {
    final ImageViewer owner;

    ImageViewerWebClient(ImageViewer owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // This also runs after the error page itself finishes, so the indicator goes away on
        // failure too.
        owner.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
            String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // The local asset page is loaded into the same WebView that failed.
        owner.webView.loadUrl("file:///android_asset/error.html");
    }
}
