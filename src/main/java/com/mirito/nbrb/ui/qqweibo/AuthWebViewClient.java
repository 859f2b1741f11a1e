/*
 * Watches page loads in the authorization web view and turns them into the loading indicator and
 * the stored login. Each page start shows the activity's loading view and each page finish hides
 * it. When a started URL holds an access token, the text from "access_token=" onward goes to the
 * activity's weibo API to parse. On success the token, expiry, open ID and open key are saved to
 * the auth preferences and the activity closes. On failure a toast is shown and the web view is
 * destroyed.
 */
package com.mirito.nbrb.ui.qqweibo;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.util.AuthPreferences;

class AuthWebViewClient extends WebViewClient {

  /**
   * Supplies the loading helpers, tag, context and weibo API this client uses; set once in the
   * constructor.
   */
  final OAuthV2WebViewActivity activity;

  AuthWebViewClient(OAuthV2WebViewActivity pActivity) {
    activity = pActivity;
  }

  public void onPageFinished(WebView view, String url) {
    activity.hideLoading();
    super.onPageFinished(view, url);
  }

  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    activity.showLoading();
    // the token part of the callback URL is kept out of the log
    int tokenIndex = url.indexOf("access_token=");
    Log2.info(activity.TAG, "onPageStarted\tURL = " + (tokenIndex != -1 ? url.substring(0, tokenIndex) : url));

    // Only URLs containing the token marker count as the auth callback; every other page goes
    // straight on to the superclass.
    if (url.indexOf("access_token=") != -1) {
      // The substring starts at the marker, so a URL ending in #access_token=abc&expires_in=60
      // gives the parser access_token=abc&expires_in=60.
      String tokenParams = url.substring(url.indexOf("access_token="));
      if (activity.weiboApi.parseAuthCallback(tokenParams)) {
        String accessToken = activity.weiboApi.getAccessToken();
        String expiresIn = activity.weiboApi.getExpiresIn();
        String openID = activity.weiboApi.getOpenId();
        String openKey = activity.weiboApi.getOpenKey();
        Log2.info(activity.TAG, "expires_in = " + expiresIn + "\nopenID = " + openID);
        AuthPreferences.saveToken(activity.context, accessToken);
        AuthPreferences.saveExpiresIn(activity.context, expiresIn);
        AuthPreferences.saveOpenId(activity.context, openID);
        AuthPreferences.saveOpenKey(activity.context, openKey);
        activity.finish();
      } else {
        Toast.makeText(activity, "Autho Fail...", Toast.LENGTH_SHORT).show();
        view.destroyDrawingCache();
        view.destroy();
      }
    }
    super.onPageStarted(view, url, favicon);
  }

  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    super.onReceivedSslError(view, handler, error);
  }

}
