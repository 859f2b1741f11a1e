/*
 * Completes the load of one pager image by hiding the item's spinner, sizing the ImageView to full
 * screen width with the bitmap's aspect ratio kept, and showing the drawable. A failure during
 * conversion or layout is logged and leaves the image unset.
 */
package com.mirito.nbrb.ui.paper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.hualong.framework.image.ImageLoadCallback;
import com.hualong.framework.log.Log2;
import com.mirito.nbrb.util.BitmapUtils;

class PagerImageCallback implements ImageLoadCallback {

    private final ProgressBar progress;
    private final ImageView image;
    final PaperPagerAdapter pager;

    PagerImageCallback(PaperPagerAdapter pager, ProgressBar progress, ImageView image) {
        this.pager = pager;
        this.progress = progress;
        this.image = image;
    }

    @Override
    public void onImageLoaded(Drawable d, String url) {
        // Hidden first, so the spinner disappears even when the drawable is null or the conversion
        // fails.
        progress.setVisibility(View.GONE);
        if (d != null) {
            try {
                Bitmap bitmap = BitmapUtils.drawableToBitmap(d);
                if (bitmap == null || bitmap.getWidth() == 0) {
                    return;
                }
                // Scales the height by screen width over bitmap width: a 400x300 bitmap on a
                // 1080px-wide screen gives 300*1080/400 = 810px. Integer math truncates, and the
                // zero-width check above keeps the division from failing.
                int imgScreenHeight = bitmap.getHeight() * pager.screenWidth / bitmap.getWidth();
                image.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, imgScreenHeight));
                image.setImageDrawable(d);
            } catch (Exception e) {
                Log2.error("", "", e);
            }
        }
    }
}
