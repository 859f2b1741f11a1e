package com.mirito.nbrb;

/**
 * Dimension IDs use type byte 0x05. An ID must be resolved through the resources to get a pixel or
 * scaled size. Using the int directly as a size yields a value of about two billion.
 */
public final class R$dimen {
    public static final int activity_horizontal_margin=0x7f050009;
    public static final int activity_vertical_margin=0x7f05000a;
    public static final int banner_content_top_offset=0x7f05000c;
    public static final int banner_textsize=0x7f05000b;
    public static final int head_height=0x7f05000d;
    public static final int header_footer_left_right_padding=0x7f050003;
    public static final int header_footer_top_bottom_padding=0x7f050004;
    public static final int icon_height=0x7f050015;
    public static final int icon_width=0x7f050014;
    public static final int indicator_corner_radius=0x7f050001;
    public static final int indicator_internal_padding=0x7f050002;
    /**
     * indicator_right_padding is entry 0x0000. Entries 0x0000 to 0x0004 cover the indicator and
     * header/footer paddings, ahead of the alphabetical order of the other fields.
     */
    public static final int indicator_right_padding=0x7f050000;
    public static final int list_height=0x7f05001a;
    public static final int menu_header_line=0x7f050007;
    public static final int menu_header_padding_top=0x7f050006;
    public static final int menu_icon_side=0x7f050008;
    public static final int menu_item_padding=0x7f050005;
    public static final int newslist_subtitle_textsize=0x7f050013;
    public static final int newslist_title_textsize=0x7f050012;
    public static final int photo_height=0x7f050017;
    public static final int photo_width=0x7f050016;
    public static final int shadow_width=0x7f05000f;
    /**
     * slidingmenu_offset (0x000e) and shadow_width (0x000f) are different entries from the
     * behindOffset and shadowWidth attributes. Those attributes have type 0x01 and name XML
     * attributes, not dimension values.
     */
    public static final int slidingmenu_offset=0x7f05000e;
    public static final int tab_margin=0x7f050018;
    public static final int title_text_size=0x7f050010;
    public static final int title_text_size_small=0x7f050011;
    public static final int topnews_height=0x7f050019;
    public static final int weather_icon_height=0x7f05001c;
    public static final int weather_icon_width=0x7f05001b;
}
