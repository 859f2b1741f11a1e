/*
 * Plays one video by loading its page link in a WebView; the VideoInfo arrives serialized in the
 * intent under "youku_video". JavaScript, automatic window opening and plugins are enabled for the
 * player page. VideoChromeClient moves the progress bar, and VideoWebViewClient shows and hides it
 * and sends direct media URLs to MediaActivity. The lifecycle methods pause, resume and destroy
 * the WebView along with the activity.
 */
package com.mirito.nbrb.ui.video;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.R;
import com.mirito.nbrb.ui.LoadingActivity;
import com.mirito.nbrb.video.VideoInfo;

public class VideoDetailActivity extends LoadingActivity {
    private final String tag = getClass().getSimpleName();

    WebView webView;
    ProgressBar progressBar;

    @SuppressWarnings("deprecation")
    private void loadVideo() {
        VideoInfo video = (VideoInfo) getIntent().getSerializableExtra("youku_video");
        // Requires the caller to put the extra in the intent, as VideoChannelFragment does.
        webView.loadUrl(video.getLink());
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_detail);
        setTitle(R.string.video_detail_title);
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setWebChromeClient(new VideoChromeClient(this));
        webView.setWebViewClient(new VideoWebViewClient(this));
        loadVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed together with the activity to release it.
        if (webView != null)
            webView.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (webView != null)
            webView.onPause();
        } catch (Exception ex) {
            // A failure while pausing is logged and ignored, so the activity's own pause still
            // completes.
            Log2.error(tag, "", ex);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Undoes onPause, so the page plays and runs its timers again on return.
        if (webView != null)
            webView.onResume();
    }

}
