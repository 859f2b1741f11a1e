/*
 * Caches one article row's child views. It is stored as the row's tag so a recycled row skips the
 * findViewById lookups.
 */
package com.mirito.nbrb.ui.livenews;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class NewsViewHolder {

	TextView titleView;
	TextView contentView;
	TextView commentCountView;
	ImageView iconView;
	RelativeLayout iconLayout;
	
	ImageView topicIcon;
	ImageView liveIcon;
}
