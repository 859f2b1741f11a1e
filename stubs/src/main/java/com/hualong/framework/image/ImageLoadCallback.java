/* Working replacement of the framework's ImageLoadCallback: what ImageLoader hands a loaded image to. */
package com.hualong.framework.image;

import android.graphics.drawable.Drawable;

public interface ImageLoadCallback {

    /**
     * Called on the main thread with a BitmapDrawable, or null when the image could not be had;
     * url is the first argument given to ImageLoader.loadImage.
     */
    void onImageLoaded(Drawable drawable, String url);
}
