/*
 * Caches the views of one inflated ranking row, so RankAdapter can refill a recycled row without
 * looking the views up again.
 */
package com.mirito.nbrb.ui.rank;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ChildViewHolder {
	TextView titleView;
	TextView summaryView;
	TextView commentCountView;
	ImageView imageView;
	RelativeLayout thumbnailLayout;
	
	final RankAdapter adapter;
	
	ChildViewHolder(RankAdapter adapter) {
		this.adapter = adapter;
	}
}
