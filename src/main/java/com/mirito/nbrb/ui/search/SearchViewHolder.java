/*
 * Caches the views of one search row so getView can bind data without looking them up again.
 */
package com.mirito.nbrb.ui.search;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SearchViewHolder {
    final SearchResultAdapter adapter ;
    
    SearchViewHolder(SearchResultAdapter adapter) {
        this.adapter = adapter;
    }
    
    RelativeLayout imageContainer;
    ImageView icon;
    TextView title;
    TextView subtitle;
}
