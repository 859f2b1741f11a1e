/*
 * Hides the auth activity's loading view; hideLoading posts it to the UI thread when a page
 * finishes.
 */
package com.mirito.nbrb.ui.qqweibo;

import android.view.View;

class HideLoadingRunnable implements Runnable {
  final OAuthV2WebViewActivity activity;

  HideLoadingRunnable(OAuthV2WebViewActivity pActivity) {
    activity = pActivity;
  }

  public void run() {
    activity.loadingView.setVisibility(View.INVISIBLE);
  }
}
