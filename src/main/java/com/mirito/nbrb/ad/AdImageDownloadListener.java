/*
 * Callback for the images AdInfoFetcher requests ahead of display; it only logs under the
 * fetcher's tag and leaves the drawable unused.
 */
package com.mirito.nbrb.ad;

import android.graphics.drawable.Drawable;

import com.hualong.framework.image.ImageLoadCallback;
import com.hualong.framework.log.Log2;

class AdImageDownloadListener implements ImageLoadCallback {
  final AdInfoFetcher fetcher;
  
  AdImageDownloadListener(AdInfoFetcher fetcher){
    this.fetcher = fetcher;
  }

  @Override
  public void onImageLoaded(Drawable d, String url) {
    Log2.debug(fetcher.tag, "------Download Ad image finished.------");
  }

}
