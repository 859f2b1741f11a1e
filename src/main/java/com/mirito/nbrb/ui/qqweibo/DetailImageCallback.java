/*
 * Receives the image loader's result for the detail page and sets the drawable on its content
 * image, ignoring the url it came from.
 */
package com.mirito.nbrb.ui.qqweibo;

import android.graphics.drawable.Drawable;

import com.hualong.framework.image.ImageLoadCallback;

/**
 * Shows the loaded picture of the status in the detail's content image.
 */
class DetailImageCallback implements ImageLoadCallback {
	final QQWeiboDetailActivity activity;

	DetailImageCallback(QQWeiboDetailActivity pActivity) {
		activity = pActivity;
	}

	public void onImageLoaded(Drawable drawable, String url) {
		activity.imageView.setImageDrawable(drawable);
	}
}
