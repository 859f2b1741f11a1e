package com.mirito.nbrb;

/**
 * Attribute IDs use type byte 0x01. The entry order is not alphabetical: the ptr* attributes hold
 * 0x0000 to 0x0013, and the rest follow from 0x0013 upward. These values are compile-time
 * constants, so Java code copies them into each caller when it compiles. Any class compiled
 * against these numbers must be rebuilt whenever the resources are regenerated, or it will look up
 * the wrong attribute.
 */
public final class R$attr {
        public static final int allowSingleTap=0x7f010025;
        public static final int animateOnClick=0x7f010026;
        public static final int animationDuration=0x7f01002a;
        public static final int behindFadeDegree=0x7f01001d;
        public static final int behindFadeEnabled=0x7f01001c;
        public static final int behindOffset=0x7f010016;
        public static final int behindScrollScale=0x7f010018;
        public static final int behindWidth=0x7f010017;
        public static final int bottomOffset=0x7f010023;
        public static final int closedHandle=0x7f01002e;
        public static final int content=0x7f010021;
        public static final int fillContent=0x7f010029;
        public static final int handle=0x7f010020;
        public static final int handlePosition=0x7f010027;
        public static final int handlePositionOffset=0x7f010028;
        public static final int linearFlying=0x7f01002b;
        /**
         * mode (0x7f010013) and ptrDrawableBottom (0x7f010012) are adjacent entries but differ by
         * name. Code must refer to each by its field, never by an offset from a neighbour.
         */
        public static final int mode=0x7f010013;
        public static final int openedHandle=0x7f01002d;
        public static final int position=0x7f010022;
        public static final int ptrAdapterViewBackground=0x7f010010;
        public static final int ptrAnimationStyle=0x7f01000c;
        public static final int ptrDrawable=0x7f010006;
        public static final int ptrDrawableBottom=0x7f010012;
        public static final int ptrDrawableEnd=0x7f010008;
        public static final int ptrDrawableStart=0x7f010007;
        public static final int ptrDrawableTop=0x7f010011;
        public static final int ptrHeaderBackground=0x7f010001;
        public static final int ptrHeaderSubTextColor=0x7f010003;
        public static final int ptrHeaderTextAppearance=0x7f01000a;
        public static final int ptrHeaderTextColor=0x7f010002;
        public static final int ptrListViewExtrasEnabled=0x7f01000e;
        public static final int ptrMode=0x7f010004;
        public static final int ptrOverScroll=0x7f010009;
        public static final int ptrRefreshableViewBackground=0x7f010000;
        public static final int ptrRotateDrawableWhilePulling=0x7f01000f;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000d;
        public static final int ptrShowIndicator=0x7f010005;
        public static final int ptrSubHeaderTextAppearance=0x7f01000b;
        public static final int selectorDrawable=0x7f01001f;
        public static final int selectorEnabled=0x7f01001e;
        public static final int shadowDrawable=0x7f01001a;
        public static final int shadowWidth=0x7f01001b;
        public static final int topOffset=0x7f010024;
        public static final int touchModeAbove=0x7f010019;
        public static final int viewAbove=0x7f010014;
        public static final int viewBehind=0x7f010015;
        public static final int weight=0x7f01002c;
}
