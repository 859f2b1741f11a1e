/*
 * Collects screen-unit conversion, bitmap stitching and capture, JPEG saving, and date parsing and
 * formatting. Every date method gets its SimpleDateFormat through getDateFormat, which keeps one
 * instance per pattern in a static map for the life of the process. The three weekday formatters
 * parse the input, read its fields from a Calendar, and map the day of week through weekdayName.
 * timeAgo turns elapsed seconds into Chinese relative-time text.
 */
package com.mirito.nbrb.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CommonUtils {

  /**
   * Raw map from pattern string to formatter, filled lazily by getDateFormat and never emptied.
   */
  private static Map cache = new HashMap<String, SimpleDateFormat>();

  public static int dpToPx(Context context, float dp) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    // applyDimension multiplies by density, so 10dp on a 1.5 screen is 15.0 and rounds to 15 px.
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
  }

  public static Bitmap concatBitmaps(Bitmap b1, Bitmap b2, Bitmap b3) {
    MyApplication.getInstance().getResources();
    // b1 and b3 are shrunk by 1/scaledDensity, but b2 is drawn at its own size; with scaledDensity
    // 2, a 400x100 b1 becomes 200x50.
    float scale = MyApplication.getDisplayMetrics().scaledDensity;
    if (scale != 1.0f) {
      Log2.debug("Utils", "SCALE: " + scale);
      b1 = BitmapUtils.scaleBitmap(b1, 1.0f / scale, 1.0f / scale);
    }
    // The canvas width comes from b1 alone, so any part of b2 or b3 wider than b1 is cut off.
    int width = b1.getWidth(), height = b1.getHeight() + b2.getHeight();
    if (b3 != null) {
      if (scale != 1.0f) {
        b3 = BitmapUtils.scaleBitmap(b3, 1.0f / scale, 1.0f / scale);
      }
      width = b1.getWidth();
      // The extra 50 rows sit below b3 and stay white from the fill.
      height = height + b3.getHeight() + 50;
    }
    Bitmap canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(canvasBitmap);
    canvas.drawColor(Color.WHITE);
    canvas.drawBitmap(b1, 0, 0, null);
    // Images stack top to bottom with no gaps: b2 starts where b1 ends, and b3 starts where b2
    // ends.
    canvas.drawBitmap(b2, 0, b1.getHeight(), null);
    if (b3 != null) {
      canvas.drawBitmap(b3, 0, b1.getHeight() + b2.getHeight(), null);
    }
    return canvasBitmap;
  }

  /**
   * Saves the bitmap as JPEG to dirPath + fileName.
   * 
   * @return the file path, or null if nothing was saved
   */
  public static String saveBitmap(String dirPath, String fileName, Bitmap bitmap) {
    String filePath = null;
    if (bitmap != null) {
      OutputStream os = null;
      try {
        File dir = new File(dirPath);
        if (!dir.exists()) {
          dir.mkdirs();
        }
        // Plain concatenation, so dirPath needs its trailing separator.
        String path = dirPath + fileName;
        os = new FileOutputStream(new File(path));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        // The path is set only once compress returns without throwing; any exception leaves it
        // null, and the stream is closed in every case.
        filePath = path;
      } catch (Exception e) {
        Log2.error("Utils", e.getMessage(), e);
      } finally {
        if (os != null) {
          try {
            os.close();
          } catch (Throwable ignored) {
          }
        }
      }
    }
    return filePath;
  }

  public static String formatDateShort(final Date time) {
    final SimpleDateFormat formatter = getDateFormat("yy-MM-dd HH:mm");
    return formatter.format(time);
  }

  public static Date parseDate(final String dateStr) {
    // Returns null for a null string or for one that does not match yyyy-MM-dd HH:mm:ss; the parse
    // error is logged.
    Date time = null;
    if (dateStr != null) {
      SimpleDateFormat formatter = getDateFormat("yyyy-MM-dd HH:mm:ss");
      try {
        time = formatter.parse(dateStr);
      } catch (ParseException e) {
        Log2.error("Utils", e.getMessage(), e);
      }
    }
    return time;
  }

  /**
   * Formats as yyyyMMdd.
   */
  public static String formatDateCompact(final Date time) {
    if (time == null) {
      return null;
    }
    final SimpleDateFormat formatter = getDateFormat("yyyyMMdd");
    return formatter.format(time);
  }

  public static String formatDateTextWithWeek(String strDate) {
    Date time = parseDate(strDate);
    // Returns relative text from timeAgo, not a weekday. The result is null when the string does
    // not parse, since timeAgo returns null for a null Date.
    return timeAgo(time);
  }

  public static String formatChineseDateWithWeek(final String dateString) {
    String tempDate = "yyyy-MM-dd";
    SimpleDateFormat formatter = getDateFormat("yyyy-MM-dd");
    Date time = null;
    try {
      time = formatter.parse(dateString);
    } catch (ParseException e) {
      // On a parse failure the caller gets the pattern text itself, "yyyy-MM-dd", instead of a
      // date.
      return tempDate;
    }
    Calendar cal = Calendar.getInstance();
    cal.setTime(time);
    int month = cal.get(Calendar.MONTH) + 1;
    String dow = weekdayName(cal.get(Calendar.DAY_OF_WEEK));
    // Month and day are plain ints with no zero padding, so month 3, day 5 on a Monday gives 3月5日
    // 星期一.
    tempDate = "" + month + "月" + cal.get(Calendar.DAY_OF_MONTH) + "日 星期" + dow;
    return tempDate;
  }

  public static String formatCompactDateWithWeekLine(final String dateString) {
    String tempDate = "yyyyMMdd";
    SimpleDateFormat formatter = getDateFormat("yyyyMMdd");
    Date time = null;
    try {
      time = formatter.parse(dateString);
    } catch (ParseException e) {
      // As in the other weekday formatters, unparseable input returns the literal pattern
      // "yyyyMMdd".
      return tempDate;
    }
    Calendar cal = Calendar.getInstance();
    cal.setTime(time);
    int month = cal.get(Calendar.MONTH) + 1;
    String dow = weekdayName(cal.get(Calendar.DAY_OF_WEEK));
    // Same fields as the one-line variant below, but the weekday goes on a second line that starts
    // with a space.
    tempDate = "" + cal.get(Calendar.YEAR) + "." + month + "." + cal.get(Calendar.DAY_OF_MONTH) + "\n" + " 星期" + dow;
    return tempDate;
  }

  public static String formatCompactDateWithWeek(final String dateString) {
    String tempDate = "yyyyMMdd";
    SimpleDateFormat formatter = getDateFormat("yyyyMMdd");
    Date time = null;
    try {
      time = formatter.parse(dateString);
    } catch (ParseException e) {
      return tempDate;
    }
    Calendar cal = Calendar.getInstance();
    cal.setTime(time);
    int month = cal.get(Calendar.MONTH) + 1;
    String dow = weekdayName(cal.get(Calendar.DAY_OF_WEEK));
    tempDate = "" + cal.get(Calendar.YEAR) + "." + month + "." + cal.get(Calendar.DAY_OF_MONTH) + " 星期" + dow;
    return tempDate;
  }

  private static String weekdayName(final int dow) {
    // Takes Calendar.DAY_OF_WEEK values, SUNDAY (1) through SATURDAY (7); any other number yields
    // "".
    String dowName = "";
    switch (dow) {
      case Calendar.SUNDAY:
        dowName = "日";
        break;
      case Calendar.MONDAY:
        dowName = "一";
        break;
      case Calendar.TUESDAY:
        dowName = "二";
        break;
      case Calendar.WEDNESDAY:
        dowName = "三";
        break;
      case Calendar.THURSDAY:
        dowName = "四";
        break;
      case Calendar.FRIDAY:
        dowName = "五";
        break;
      case Calendar.SATURDAY:
        dowName = "六";
        break;
    }
    return dowName;
  }

  public static Bitmap captureView(View view) {
    Bitmap bitmap = null;
    if (view != null) {
      view.setDrawingCacheEnabled(true);
      view.buildDrawingCache();
      try {
        // A null drawing cache or a zero size makes createBitmap throw; the exception is caught
        // and null is returned.
        bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, view.getWidth(), view.getHeight());
      } catch (Exception e) {
        Log2.error("Utils", e.getMessage(), e);
      }
    }
    return bitmap;
  }

  public static Bitmap captureWebView(WebView webView) {
    Picture snapShot = webView.capturePicture();
    Bitmap bmp = null;
    int width = snapShot.getWidth();
    int height = snapShot.getHeight();
    // Empty pictures, and any taller than 8000 px, give null. Above 4000 px the bitmap uses
    // ARGB_4444, which takes two bytes per pixel instead of four, so a 1080x6000 page needs about
    // 13 MB instead of 26 MB.
    if (width > 0 && height > 0 && height <= 8000) {
      if (height > 4000) {
        bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
      } else {
        bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      }
      Canvas canvas = new Canvas(bmp);
      snapShot.draw(canvas);
    }
    return bmp;
  }

  public static Bitmap captureScrollView(View view) {
    Bitmap bitmap = null;
    if (view != null) {
      int height = view.getHeight();
      int width = view.getWidth();
      // Same scheme with lower limits: null above 4000 px, and ARGB_4444 above 2000 px.
      if (width > 0 && height > 0 && height <= 4000) {
        if (height > 2000) {
          bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        } else {
          bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // Shifting by the negative scroll offset lines the drawing up with the content currently
        // scrolled into view.
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
      }
    }
    return bitmap;
  }

  /**
   * @return how long ago the given time was, in words
   */
  public static String timeAgo(Date time) {
    String timeAgoStr = null;
    Calendar c = Calendar.getInstance();
    long nowTimeInMills = c.getTimeInMillis();
    if (time != null) {
      // Elapsed whole seconds; a time in the future gives a negative value and falls through to
      // 刚刚.
      long timeAgo = (nowTimeInMills - time.getTime()) / 1000L;
      // Each test is strictly greater, so the unit changes only past a full unit: exactly 3600 s
      // gives 60分钟前, and 3601 s gives 1小时前. A year is counted as 365 days.
      if (timeAgo > (365 * 24 * 60 * 60)) {
        timeAgoStr = (int) (timeAgo / (365 * 24 * 60 * 60)) + "年前";
      } else if (timeAgo > (24 * 60 * 60)) {
        timeAgoStr = (int) (timeAgo / (24 * 60 * 60)) + "天前";
      } else if (timeAgo > (60 * 60)) {
        timeAgoStr = (int) (timeAgo / (60 * 60)) + "小时前";
      } else if (timeAgo > 60) {
        timeAgoStr = (int) (timeAgo / 60) + "分钟前";
      } else if (timeAgo > 10) {
        timeAgoStr = timeAgo + "秒前";
      } else {
        timeAgoStr = "刚刚";
      }
    }
    return timeAgoStr;
  }

  public static String previousDay(String strDate) {
    String previousDate = null;
    SimpleDateFormat sdf = getDateFormat("yyyyMMdd");
    try {
      Date date = sdf.parse(strDate);
      Calendar c = Calendar.getInstance();
      c.setTime(date);
      // Subtracts 24 hours of milliseconds from midnight of the parsed day, then formats the
      // result back to yyyyMMdd; unparseable input is logged and returns null.
      c.setTimeInMillis(c.getTimeInMillis() - 1000 * 60 * 60 * 24);
      previousDate = formatDateCompact(c.getTime());
    } catch (ParseException e) {
      Log2.error("Utils", e.getMessage(), e);
    }
    return previousDate;
  }

  private static SimpleDateFormat getDateFormat(String format) {
    // Creates a formatter the first time a pattern is asked for, and returns that same instance on
    // later calls.
    SimpleDateFormat formatter = (SimpleDateFormat) cache.get(format);
    if (formatter == null) {
      formatter = new SimpleDateFormat(format);
      cache.put(format, formatter);
    }
    return formatter;
  }

}
