/*
 * Click handler that opens its AdItem's jump target with the AdView's context; a null item makes
 * the click do nothing.
 */
package com.mirito.nbrb.ad;

import android.view.View;

class AdClickListener implements View.OnClickListener {

  final AdView adView;
  private final AdItem item;
  
  AdClickListener(AdView ad, AdItem item) {
    this.adView = ad;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
      if (null != item) {
          item.open(adView.getContext());
      }
  }

}
