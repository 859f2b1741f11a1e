package com.mirito.nbrb.ui.video;

import android.graphics.drawable.Drawable;

import com.hualong.framework.image.ImageLoadCallback;

/**
 * Sets the loaded image on the holder's icon while the icon still carries the image's URL as its
 * tag.
 */
class VideoImageCallback implements ImageLoadCallback {
    final VideoListAdapter adapter;
    private final VideoViewHolder holder;

    VideoImageCallback(VideoListAdapter adapter, VideoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(Drawable result, String tag) {
        if (tag.equals(holder.icon.getTag()))
            holder.icon.setImageDrawable(result);
    }
}
