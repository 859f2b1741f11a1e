/*
 * Extends the framework's date helpers with one conversion from fourteen-digit timestamps to
 * month-and-day text.
 */
package com.mirito.nbrb.util;

import com.hualong.framework.util.DateUtils;

import java.util.Date;

public class ChineseDateUtils extends DateUtils {

  private static final String TAG = ChineseDateUtils.class.getSimpleName();

  /**
   * 20121113163903 to 11月13日
   */
  public static String formatChineseDate(final String date) {
    final Date parsed = parseDate(date, "yyyyMMddHHmmss");
    return formatDate(parsed, "MM月dd日");
  }
}
