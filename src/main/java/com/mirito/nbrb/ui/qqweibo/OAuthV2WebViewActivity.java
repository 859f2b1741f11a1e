/*
 * Shows the OAuth authorization page in a web view and lets AuthWebViewClient capture the token
 * from the redirect. onCreate sets the layout, then initWebView finds and configures the web view
 * and loading view, then loadAuthPage installs the client and loads the URL from the weibo API.
 * This order matters because the client's callbacks use loadingView and weiboApi.
 */
package com.mirito.nbrb.ui.qqweibo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirito.nbrb.R;
import com.mirito.nbrb.ui.LoadingActivity;
import com.weibo.api.WeiboApi;

/**
 * Authority the APP to access users' weibo
 * 
 */
public class OAuthV2WebViewActivity extends LoadingActivity {

  final String TAG = getClass().getSimpleName();

  private WebViewClient webViewClient;
  private WebView webView;
  /**
   * The same instance AuthWebViewClient uses to parse the callback and read the token values.
   */
  WeiboApi weiboApi;
  View loadingView;

  /**
   * Lets the web client save preferences with this activity as the context.
   */
  Context context;

  private void initWebView() {
    webView = (WebView) findViewById(R.id.my_authorize_web_page);
    webView.setVerticalScrollBarEnabled(false);
    webView.setHorizontalScrollBarEnabled(false);

    webView.requestFocus();

    WebSettings webSettings = webView.getSettings();

    webSettings.setJavaScriptEnabled(true);
    webSettings.setBuiltInZoomControls(true);
    webSettings.setSupportZoom(true);
    // Ignores the cache, so every load of the page comes from the network.
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

    loadingView = findViewById(R.id.loading_ll);

  }

  private void loadAuthPage() {
    webViewClient = new AuthWebViewClient(this);

    webView.setWebViewClient(webViewClient);
    CookieSyncManager.createInstance(this);

    weiboApi = WeiboApi.getInstance(this);
    String authUrl = weiboApi.getAuthUrl();

    webView.requestFocus();
    webView.loadUrl(authUrl);

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_authorize_oauth_v2);
    setTitle(R.string.btn_login_qq);
    context = this;

    initWebView();

    loadAuthPage();

  }

  /**
   * Both helpers go through runOnUiThread, so callers on any thread can switch the loading view.
   */
  final void showLoading() {
    runOnUiThread(new ShowLoadingRunnable(this));
  }

  final void hideLoading() {
    runOnUiThread(new HideLoadingRunnable(this));
  }

}
