/*
 * Keeps login credentials as strings in one private preferences file, under the keys token,
 * expires_in, uid, open_id and open_key. Each save commits synchronously and returns whether the
 * write succeeded, and each getter returns "" for a missing key. isLoggedIn reads token and
 * expires_in, and logout blanks every key and then wipes the WebView cookie store.
 */
package com.mirito.nbrb.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

public class AuthPreferences {

  public static boolean isLoggedIn(Context context) {
    boolean isLoggedIn = false;
    String token = getToken(context);
    // An empty token, whether never saved or blanked by logout, means logged out, and expires_in
    // is not read.
    if (!token.equals("")) {
      // expires_in must hold a number whenever token is non-empty, because it is parsed directly.
      // It is compared only with zero, not with the clock, so any positive value counts as
      // unexpired.
      long expires = Long.valueOf(getExpiresIn(context));
      if (expires <= 0) {
        // A zero or negative expiry also blanks all stored credentials and cookies, as a side
        // effect of this check.
        logout(context);
      } else {
        isLoggedIn = true;
      }
    }
    return isLoggedIn;
  }

  public static boolean saveToken(Context context, String value) {
    SharedPreferences preferences = context.getSharedPreferences("AuthoSharePreference", Context.MODE_PRIVATE);
    SharedPreferences.Editor mEditor = preferences.edit();
    mEditor.putString("token", value);
    return mEditor.commit();
  }

  public static String getToken(Context context) {
    SharedPreferences mPrefs = context.getSharedPreferences("AuthoSharePreference", Context.MODE_PRIVATE);
    return mPrefs.getString("token", "");
  }
  
  public static boolean saveExpiresIn(Context context, String value) {
    SharedPreferences preferences = context.getSharedPreferences("AuthoSharePreference", Context.MODE_PRIVATE);
    SharedPreferences.Editor mEditor = preferences.edit();
    mEditor.putString("expires_in", value);
    return mEditor.commit();
  }

  public static String getExpiresIn(Context context) {
    SharedPreferences mPrefs = context.getSharedPreferences("AuthoSharePreference", Context.MODE_PRIVATE);
    return mPrefs.getString("expires_in", "");
  }
  
  public static boolean saveUid(Context context, String value) {
    SharedPreferences preferences = context.getSharedPreferences("AuthoSharePreference", Context.MODE_PRIVATE);
    SharedPreferences.Editor mEditor = preferences.edit();
    mEditor.putString("uid", value);
    return mEditor.commit();
  }

  public static String getOpenId(Context context) {
    SharedPreferences mPrefs = context.getSharedPreferences("AuthoSharePreference", Context.MODE_PRIVATE);
    return mPrefs.getString("open_id", "");
  }

  public static boolean saveOpenId(Context context, String value) {
    SharedPreferences preferences = context.getSharedPreferences("AuthoSharePreference", Context.MODE_PRIVATE);
    SharedPreferences.Editor mEditor = preferences.edit();
    mEditor.putString("open_id", value);
    return mEditor.commit();
  }

  public static String getOpenKey(Context context) {
    SharedPreferences mPrefs = context.getSharedPreferences("AuthoSharePreference", Context.MODE_PRIVATE);
    return mPrefs.getString("open_key", "");
  }

  public static boolean saveOpenKey(Context context, String value) {
    SharedPreferences preferences = context.getSharedPreferences("AuthoSharePreference", Context.MODE_PRIVATE);
    SharedPreferences.Editor mEditor = preferences.edit();
    mEditor.putString("open_key", value);
    return mEditor.commit();
  }

  public static void logout(Context context) {
    // Keys are overwritten with "" rather than removed, and the getters cannot tell this apart
    // from a missing key.
    saveToken(context, "");
    saveExpiresIn(context, "");
    saveOpenId(context, "");
    saveOpenKey(context, "");
    saveUid(context, "");

    // createInstance must run before getInstance, which throws if the sync manager has never been
    // created in this process.
    CookieSyncManager.createInstance(context);
    CookieSyncManager.getInstance().startSync();
    CookieManager.getInstance().removeAllCookie();
  }

}
