/*
 * Passes whatever the weibo client's authorize returns straight into WeiboSession.saveSession for
 * the given activity.
 */
package com.mirito.nbrb.ui.weibo;

import android.app.Activity;

import com.mirito.nbrb.util.WeiboSession;
import com.weibo.client.WeiboClient;

/**
 * Signs in to Sina weibo through the client and keeps the token in WeiboSession.
 */
public class WeiboAuthHelper {

  public static void authorize(Activity activity) {
    WeiboSession.saveSession(WeiboClient.getInstance().authorize(), activity);
  }
}
