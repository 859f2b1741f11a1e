package com.mirito.nbrb;

/**
 * Each ID packs three parts as 0xPPTTEEEE: package 0x7f, resource type 0x04 for every animation
 * here, and a 16-bit entry index. For example, fade_in=0x7f040000 is entry 0 of type 0x04.
 */
public final class R$anim {
    public static final int fade_in=0x7f040000;
    public static final int fade_out=0x7f040001;
    public static final int picture_show_animation=0x7f040002;
    public static final int push_left_in=0x7f040003;
    public static final int push_left_out=0x7f040004;
    public static final int push_right_in=0x7f040005;
    public static final int push_right_out=0x7f040006;
    public static final int push_up_in=0x7f040007;
    public static final int push_up_out=0x7f040008;
    public static final int slide_in_from_bottom=0x7f040009;
    public static final int slide_in_from_top=0x7f04000a;
    public static final int slide_out_to_bottom=0x7f04000b;
    public static final int slide_out_to_top=0x7f04000c;
}
