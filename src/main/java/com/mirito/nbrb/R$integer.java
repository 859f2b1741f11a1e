package com.mirito.nbrb;

/**
 * These are ids of integer resources, not the integer values themselves. Read the numbers through
 * getResources().getInteger(id).
 */
public final class R$integer {
    public static final int limit_livenews_nopic = 0x7f0b0002;
    public static final int limit_livenews_withpic = 0x7f0b0003;
    public static final int limit_news_nopic = 0x7f0b0000;
    public static final int limit_news_withpic = 0x7f0b0001;
    public static final int selector_anim_time = 0x7f0b0004;
}
