/*
 * Image-load callback that puts each loaded drawable into the one image view it was built with;
 * WeatherDaily creates one per forecast row.
 */
package com.mirito.nbrb.ui.weather;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.hualong.framework.image.ImageLoadCallback;

class DailyIconCallback implements ImageLoadCallback {
    
    private final ImageView imageView;
    final WeatherDaily daily;
    
    DailyIconCallback(WeatherDaily daily, ImageView image) {
        this.daily = daily;
        this.imageView = image;
    }

    @Override
    public void onImageLoaded(Drawable image, String url) {
        imageView.setImageDrawable(image);
    }

}
