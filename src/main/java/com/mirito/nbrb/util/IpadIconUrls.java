/*
 * Rewrites image URLs to tablet variants by case-specific substring replacement; null stays null,
 * and unmatched URLs come back unchanged.
 */
package com.mirito.nbrb.util;

public class IpadIconUrls {

  public static String toIpadIconUrl(String url) {
    if (url == null) {
      return null;
    }
    return url.replace("Icon3", "Icon_ipad@2x").replace("icon3", "icon_ipad@2x");
  }

  public static String toIpadLargeUrl(String url) {
    if (url == null) {
      return null;
    }
    return url.replace("_large3", "_large_ipad").replace("Large3", "Large_ipad");
  }

}
