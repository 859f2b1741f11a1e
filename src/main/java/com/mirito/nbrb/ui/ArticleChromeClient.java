/*
 * Web chrome client for the article view that swallows JavaScript alerts and leaves confirm and
 * prompt dialogs to the default handling.
 */
package com.mirito.nbrb.ui;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ArticleChromeClient extends WebChromeClient {
    final ArticleActivity activity;

    ArticleChromeClient(ArticleActivity a)
    {
        super();
        activity = a;
    }

    public boolean onJsAlert(WebView view, String url, String message, JsResult result)
    {
        // Cancelling the result and returning true tells the WebView the alert was handled, so no
        // dialog appears and the page's script goes on.
        result.cancel();
        return true;
    }

    public boolean onJsConfirm(WebView view, String url, String message, JsResult result)
    {
        return super.onJsConfirm(view, url, message, result);
    }


    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result)
    {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }
}
