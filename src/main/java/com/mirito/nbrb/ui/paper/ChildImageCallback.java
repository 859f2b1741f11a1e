/*
 * Image-load callback for one article row of the expandable news list: when the loader delivers a
 * drawable, it goes into that row's thumbnail view.
 */
package com.mirito.nbrb.ui.paper;

import android.graphics.drawable.Drawable;

import com.hualong.framework.image.ImageLoadCallback;

class ChildImageCallback implements ImageLoadCallback {

    private final ChildViewHolder holder;

    final NewsListAdapter adapter;

    ChildImageCallback(NewsListAdapter adapter, ChildViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(Drawable d, String url) {
        holder.thumbnail.setImageDrawable(d);
    }
}
