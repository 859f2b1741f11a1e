package com.mirito.nbrb.ad;

/**
 * 广告显示方式
 */
public enum DisplayType {
    /** 单次显示 */
    ONCE,
    /** 多次显示 */
    LOOP,
    /**
     * Its name contains both ONCE and LOOP, so the substring match accepts ads of either type.
     */
    ONCE_OR_LOOP,
    /** 循环显示 */
    REPEAT
}
