/*
 * Image-load callback for one cell of the archive grid: the drawable the loader returns is set on
 * that cell's thumbnail, replacing the cleared image.
 */
package com.mirito.nbrb.ui.paper;

import android.graphics.drawable.Drawable;

import com.hualong.framework.image.ImageLoadCallback;

class GridImageCallback implements ImageLoadCallback {

    private final GridViewHolder holder;

    final PaperGridAdapter adapter;

    GridImageCallback(PaperGridAdapter adapter, GridViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(Drawable d, String url) {
        holder.thumbnail.setImageDrawable(d);
    }
}
