package com.mirito.nbrb.ui.weather;

import android.graphics.drawable.Drawable;

import com.hualong.framework.image.ImageLoadCallback;

/**
 * Shows a loaded hourly icon in the icon view of the holder it was created for, while that view
 * still carries the row tag it had when the load started.
 */
class HourlyIconCallback implements ImageLoadCallback {
    final HourlyAdapter adapter;
    private final HourlyViewHolder holder;
    private final Object tag;
    
    HourlyIconCallback(HourlyAdapter adapter, HourlyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
        this.tag = holder.iconView.getTag();
    }

    @Override
    public void onImageLoaded(Drawable image, String url) {
        if (tag.equals(holder.iconView.getTag()))
            holder.iconView.setImageDrawable(image);
    }

}
