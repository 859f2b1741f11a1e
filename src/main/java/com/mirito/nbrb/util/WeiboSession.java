/*
 * Stores a session token and its expiry in a private preferences file, and mirrors the login state
 * as a logged_in flag in the default preferences. EXPIRES_IN is treated as an absolute
 * epoch-millisecond time and compared against the current clock. Reading the token through
 * getAccessToken also clears the whole session once that time has passed.
 */
package com.mirito.nbrb.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Calendar;

public class WeiboSession {

  public static String getAccessToken(Context context) {
    String accessToken = null;
    SharedPreferences pref = context.getSharedPreferences("weibo-session", Context.MODE_PRIVATE);
    accessToken = pref.getString("ACCESS_TOKEN", null);
    if (accessToken != null) {
      long expiresIn = getSessionExpiresIn(context);
      Calendar cal = Calendar.getInstance();
      long nowMills = cal.getTimeInMillis();
      // A missing EXPIRES_IN reads as -1, so a token stored without one counts as expired and is
      // removed here.
      if (expiresIn < nowMills) {
        clearSession(context);
        accessToken = null;
      }
    }
    return accessToken;
  }

  public static boolean saveSession(com.b.a.d token, Context context) {
    // mark logged in
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // The flag is committed in a separate write before the token, so it can be true even if the
    // later commit fails.
    pref.edit().putBoolean("logged_in", true).commit();

    SharedPreferences.Editor editor = context.getSharedPreferences("weibo-session", Context.MODE_PRIVATE).edit();
    editor.putString("ACCESS_TOKEN", token.a());
    editor.putLong("EXPIRES_IN", token.b());
    return editor.commit();
  }

  public static long getSessionExpiresIn(Context context) {
    final SharedPreferences pref = context.getSharedPreferences("weibo-session", Context.MODE_PRIVATE);
    long expires_in = pref.getLong("EXPIRES_IN", -1);
    return expires_in;
  }

  public static boolean isSessionValid(Context context) {
    long expiresIn = getSessionExpiresIn(context);
    Calendar cal = Calendar.getInstance();
    long nowMills = cal.getTimeInMillis();
    return getAccessToken(context) != null && expiresIn > nowMills;
  }

  public static void clearSession(Context context) {
    final SharedPreferences pref = context.getSharedPreferences("weibo-session", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = pref.edit();
    // clear() removes every key in the session file.
    editor.clear();
    editor.commit();

    SharedPreferences pr = PreferenceManager.getDefaultSharedPreferences(context);
    pr.edit().putBoolean("logged_in", false).commit();
  }

}
