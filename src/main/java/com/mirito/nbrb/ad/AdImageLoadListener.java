/*
 * Image callback for one AdView flipper page. When the drawable arrives it can resize the page
 * container to the picture's aspect ratio, then sets the image and hides the page's progress bar.
 */
package com.mirito.nbrb.ad;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.hualong.framework.image.ImageLoadCallback;

class AdImageLoadListener implements ImageLoadCallback {
  final AdView adView;
  private final View container;
  private final ImageView imageView;
  private final ProgressBar progressBar;
  
  AdImageLoadListener(AdView ad, View container, ImageView imageView, ProgressBar progressBar) {
    this.adView = ad;
    this.container = container;
    this.imageView = imageView;
    this.progressBar = progressBar;
  }

  @Override
  public void onImageLoaded(Drawable d, String url) {

    // With fit-center off, the page keeps the size from its inflated layout.
    if (adView.isFitCenter())
      adView.applyImageSize(container, d);

    imageView.setImageDrawable(d);
    progressBar.setVisibility(View.GONE);
  }

}
