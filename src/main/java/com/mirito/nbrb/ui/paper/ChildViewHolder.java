/*
 * Caches the views of one article row so that recycled rows skip findViewById.
 * NewsListAdapter.getChildView inflates them once and stores the holder as the row's tag.
 */
package com.mirito.nbrb.ui.paper;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ChildViewHolder {

    final NewsListAdapter adapter;

    ChildViewHolder(NewsListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView titleView;
    TextView summaryView;
    TextView countView;
    ImageView thumbnail;
    RelativeLayout imageContainer;
}
