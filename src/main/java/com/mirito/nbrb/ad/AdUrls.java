/*
 * Builds the ad request path and the ad codes, and fetches ad JSON over HTTP. requestAdInfo
 * encodes the path from buildAdInfoUrl and returns HttpUtil's string result, which AdInfoFetcher
 * caches.
 */
package com.mirito.nbrb.ad;

import com.hualong.framework.http.HttpUtil;
import com.mirito.nbrb.MyApplication;
import com.mirito.nbrb.util.UrlEncoder;

public class AdUrls {
  public static String buildAdInfoUrl(String adid) {
    MyApplication.getInstance();
    int width = MyApplication.getDisplayMetrics().widthPixels;
    int height = MyApplication.getDisplayMetrics().heightPixels;
    // The screen size goes into the query: id "nbrb" on a 1080×1920 screen gives
    // getAdInfo?id=nbrb&device=102&advertisementX=1080&advertisementY=1920&city=NINGBOSHI.
    return String.format("getAdInfo?id=%s&device=102&advertisementX=%d&advertisementY=%d&city=%s", adid, width, height, "NINGBOSHI");
  }

  public static String buildAdCode(String adid, AdPosition position) {
    String adCode = "105";
    
      if ("nbrb".equals(adid)) {
        adCode += "1000";
      } else if ("livenews_1".equals(adid)){
        adCode+="1001";
      }else if ("livenews_2".equals(adid)){
        adCode+="1002";
      }else if ("livenews_3".equals(adid)){
        adCode+="1003";
      }else if ("livenews_4".equals(adid)){
        adCode+="1004";
      }else if ("livenews_5".equals(adid)){
        adCode+="1005";
      }else if ("weather".equals(adid)){

        adCode+="1010";
      }else if ("fav".equals(adid)){

        adCode+="1009";
      }
      else if ("WeatherAndTopPage".equals(adid)){

          adCode+="1009";
      }else if ("type_launcher".equals(adid)){
        adCode+="1011";
      }else if ("comment".equals(adid)){
        adCode+="1009";
      }else if("quxian".equals(adid)){
          adCode+="1008";
      }else if("life".equals(adid)){
          adCode+="1006";
      }
      
      else {
        adCode += "1000";
      }    
    // position 广告位编码
    adCode += (position != null ? position.getCode() : 0);
    return adCode;
  }

  // 请求广告信息并返回服务器结果
  public static String requestAdInfo(String adid) {
    return HttpUtil.getString(UrlEncoder.encodeUrlTel(buildAdInfoUrl(adid)));
  }
}
