/*
 * Shows the auth activity's loading view; showLoading posts it to the UI thread on every page
 * start.
 */
package com.mirito.nbrb.ui.qqweibo;

import android.view.View;

class ShowLoadingRunnable implements Runnable {
  final OAuthV2WebViewActivity activity;

  ShowLoadingRunnable(OAuthV2WebViewActivity pActivity) {
    activity = pActivity;
  }

  public void run() {
    activity.loadingView.setVisibility(View.VISIBLE);
  }
}
