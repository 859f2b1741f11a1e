/*
 * Caches one forum row's text views so recycled rows skip findViewById.
 */
package com.mirito.nbrb.ui.forum;

import android.widget.TextView;

class ArticleViewHolder {
	TextView titleView;
	TextView authorView;
	TextView hitsView;
	TextView dateView;
	TextView replyCountView;
}
