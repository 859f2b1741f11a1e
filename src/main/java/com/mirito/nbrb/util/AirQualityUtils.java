/*
 * Turns an air-quality index given as text into a four-slot array: a grade label, a grade
 * description, a slot left at "N/A", and an opaque Android color int written as decimal text.
 */
package com.mirito.nbrb.util;

import android.graphics.Color;

import com.hualong.framework.log.Log2;

public class AirQualityUtils {
  // AQI 空气污染指数
  public static String[] getAirQualityLevel(String AQI) {
    String level[] = {"N/A", "N/A", "N/A", "0"};
    try {
      // Bands are upper-exclusive: "120" fails <51 and <101, then passes <151, giving 三级, 轻度污染 and
      // orange. Negative values land in the first band, and non-numeric text is caught below, so
      // the defaults come back.
      int nAQI = Integer.parseInt(AQI);
      if (nAQI < 51) {
        level[0] = "一级";
        level[1] = "优";
        level[3] = Color.rgb(0, 228, 0)+"";
      } else if (nAQI < 101) {
        level[0] = "二级";
        level[1] = "良";
        level[3] = Color.rgb(255, 255, 0)+"";
      } else if (nAQI < 151) {
        level[0] = "三级";
        level[1] = "轻度污染";
        level[3] = Color.rgb(255, 126, 0)+"";
      } else if (nAQI < 201) {
        level[0] = "四级";
        level[1] = "中度污染";
        level[3] = Color.rgb(255, 0, 0)+"";
      } else if (nAQI < 301) {
        level[0] = "五级";
        level[1] = "重度污染";
        level[3] = Color.rgb(153, 0, 76)+"";
      } else if (301 <= nAQI) {
        level[0] = "六级";
        level[1] = "严重污染";
        level[3] = Color.rgb(126, 0, 35)+"";
      }
    } catch (Exception e) {
      Log2.error("PmUtils", e.getMessage(), e);
    }
    return level;
  }

}
