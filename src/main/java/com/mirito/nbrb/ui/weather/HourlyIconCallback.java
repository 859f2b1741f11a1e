package com.mirito.nbrb.ui.weather;

import android.graphics.drawable.Drawable;

import com.hualong.framework.image.ImageLoadCallback;

/**
 * Shows a loaded hourly icon in the icon view of the holder it was created for.
 */
class HourlyIconCallback implements ImageLoadCallback {
    final HourlyAdapter adapter;
    private final HourlyViewHolder holder;
    
    HourlyIconCallback(HourlyAdapter adapter, HourlyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(Drawable image, String url) {
        holder.iconView.setImageDrawable(image);
    }

}
