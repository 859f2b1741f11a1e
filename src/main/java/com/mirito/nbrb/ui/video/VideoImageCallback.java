package com.mirito.nbrb.ui.video;

import android.graphics.drawable.Drawable;

import com.hualong.framework.image.ImageLoadCallback;

/**
 * Sets the loaded image on the holder's icon. The tag argument is not used.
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
        holder.icon.setImageDrawable(result);
    }
}
