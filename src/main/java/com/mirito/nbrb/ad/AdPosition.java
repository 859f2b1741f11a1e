/*
 * Ad slot codes; getCode gives the digits that AdUrls.buildAdCode appends last.
 */
package com.mirito.nbrb.ad;

/**
 * 广告位编码定义
 *
 */
public enum AdPosition {
  BANNER(100),
  BANNER_DATAIL(101),
  HOME(102),
  TOP_NEWS(103),
  ;

  int code;

  AdPosition(int code) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
