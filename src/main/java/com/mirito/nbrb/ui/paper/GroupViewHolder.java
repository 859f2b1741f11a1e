/*
 * Caches the page-name and page-date views of one group header in the news list.
 */
package com.mirito.nbrb.ui.paper;

import android.widget.TextView;

class GroupViewHolder {
    final NewsListAdapter adapter;
    TextView titleView;
    TextView dateView;

    GroupViewHolder(NewsListAdapter adapter) {
        this.adapter = adapter;
    }
}
