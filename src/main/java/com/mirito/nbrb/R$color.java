package com.mirito.nbrb;

/**
 * Colors use type byte 0x08. The entry index follows resource order: holo_blue_bright is entry 0,
 * and black is entry 8. The value is an ID to pass to a resource lookup, not a packed ARGB color.
 */
public final class R$color {
    public static final int black=0x7f080008;
    public static final int blue=0x7f080009;
    public static final int color_forum_btn=0x7f080018;
    public static final int color_radio_btn=0x7f080019;
    public static final int color_subtitle=0x7f080006;
    public static final int color_title=0x7f080005;
    public static final int color_weather_title=0x7f080004;
    public static final int color_weibo_nickname=0x7f080003;
    public static final int forum_detail_orange=0x7f080012;
    public static final int forum_gray=0x7f080013;
    public static final int forum_pic=0x7f080014;
    public static final int gray=0x7f08000a;
        /**
         * This field is the lowest color entry, 0x0000, even though it sits mid-list
         * alphabetically.
         */
        public static final int holo_blue_bright=0x7f080000;
    public static final int menu_bg_color=0x7f08000d;
    public static final int menu_bg_color_checked=0x7f08000e;
    public static final int orange=0x7f08000b;
    public static final int page_dialog=0x7f080015;
    public static final int page_dialog_text=0x7f080016;
    public static final int page_dialog_title=0x7f080017;
    public static final int popup_list_text=0x7f08001a;
    public static final int radio_color_selected=0x7f08000f;
    public static final int red_title=0x7f080010;
    public static final int text_orange_earn=0x7f08000c;
    public static final int text_red=0x7f080002;
    public static final int text_shadow_color=0x7f080001;
    public static final int weather_radio=0x7f080011;
    public static final int weather_radio_btn=0x7f08001b;
    public static final int white=0x7f080007;
}
