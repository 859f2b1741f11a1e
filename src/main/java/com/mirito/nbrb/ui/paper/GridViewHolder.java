/*
 * Caches the thumbnail, title and image-count views of one grid cell; PaperGridAdapter stores it
 * as that cell's tag.
 */
package com.mirito.nbrb.ui.paper;

import android.widget.ImageView;
import android.widget.TextView;

class GridViewHolder {
    final PaperGridAdapter adapter;

    GridViewHolder(PaperGridAdapter adapter) {
        this.adapter = adapter;
    }

    public ImageView thumbnail;
    public TextView titleView;
    public TextView countView;
}
