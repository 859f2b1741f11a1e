/*
 * Holds the title view of one date-group header row, for reuse by RankAdapter.
 */
package com.mirito.nbrb.ui.rank;

import android.widget.TextView;

class GroupViewHolder {
	TextView titleView;
	
	final RankAdapter adapter;
	
	GroupViewHolder(RankAdapter adapter) {
		this.adapter = adapter;
	}
}
