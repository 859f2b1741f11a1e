package com.mirito.nbrb.ad;

/**
 * 广告轮动效果
 */
public enum AdAnimation {
    /** 随机一种轮动效果 */
    ANIMATION_RANDOM,
    /** 不采用任何轮动效果 */
    ANIMATION_NONE,
    /** 垂直方向轮动效果 */
    ANIMATION_PUSH_UP,
    /** 水平方向轮动效果 */
    ANIMATION_PUSH_LEFT
}
