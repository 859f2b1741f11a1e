/*
 * Sizes and shows the topic header image once ImageLoader delivers it, reaching the activity
 * through the load task.
 */
package com.mirito.nbrb.ui.livenews;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.hualong.framework.image.ImageLoadCallback;
import com.hualong.framework.log.Log2;
import com.mirito.nbrb.util.BitmapUtils;

class TopicImageCallback implements ImageLoadCallback {

	final TopicLoadTask task;

	TopicImageCallback(TopicLoadTask task) {
		this.task = task;
	}

	@Override
	public void onImageLoaded(Drawable drawable, String url) {
		if (drawable != null) {
			try {
				Bitmap bmp = BitmapUtils.drawableToBitmap(drawable);
				// A zero width would divide by zero below; a null drawable or bitmap leaves the
				// header unchanged.
				if (bmp != null && bmp.getWidth() != 0) {
					// Scale the header to screen width, keeping the image's aspect ratio
					int scrWidth = task.activity.getResources()
							.getDisplayMetrics().widthPixels;
					// Integer arithmetic: on a screen 1080 pixels wide, a 600x300 image gets a
					// header 540 pixels high.
					int headerHeight = scrWidth * bmp.getHeight()
							/ bmp.getWidth();
					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT, headerHeight);
					task.activity.headerImage.setLayoutParams(layoutParams);
					task.activity.headerImage.setImageDrawable(drawable);

				}
			} catch (Exception e) {
				Log2.error("TopicActivity", "", e);
			}
		}
	}

}
