/*
 * Builds request URLs by passing the target URL, the Android ID and a device-description string to
 * UrlCodec.encode, then prefixing the result with a fixed host and port. Every public method
 * funnels into buildSignedUrl and differs only in that prefix; encodeUrl and encodeUrlTel use the
 * same one. buildSignedUrl is synchronized on the class, so these calls run one at a time.
 */
package com.mirito.nbrb.util;

import android.os.Build;

import com.hualong.framework.log.Log2;
import com.iCitySuzhou.UrlCodec;
import com.mirito.nbrb.MyApplication;

public class UrlEncoder {

  public static String encodeUrl(String strurl) {
    return buildSignedUrl(strurl, "http://server1.example:18999/");
  }

  private static synchronized String buildSignedUrl(String strurl, String prefix) {
    Log2.info("JniEncode", "URL: " + strurl);

    // Latitude and longitude are always written as 0; only the OS release and the app version
    // vary.
    final String DEVICE_INFO = String.format("Model: Android; Software Version: %s; Client Version: NewsClient-Android-Vendor-%s; Lat: %d; Lon: %d", Build.VERSION.RELEASE, MyApplication.getInstance().getVersionName(), Integer.valueOf(0), Integer.valueOf(0));

    final String DEVICE_ID = MyApplication.getInstance().getAndroidId();
    Log2.info("JniEncode", "DEVICE_INFO: " + DEVICE_INFO);
    Log2.info("JniEncode", "DEVICE_ID: " + DEVICE_ID);
    String url = prefix + UrlCodec.encode(strurl, DEVICE_ID, DEVICE_INFO);
    Log2.info("JniEncode", "ENCODE URL: " + url);
    return url;
  }

  public static String encodeUrlTel(String strurl) {
    return buildSignedUrl(strurl, "http://server1.example:18999/");
  }

  public static String encodeUrlMain(String strurl) {
    return buildSignedUrl(strurl, "http://server2.example:18710/");
  }

  public static synchronized String encodeUrlPort18010(String strurl) {
    return buildSignedUrl(strurl, "http://server1.example:18010/");
  }
}
