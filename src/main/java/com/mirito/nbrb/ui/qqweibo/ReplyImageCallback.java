/*
 * Puts the drawable returned by the image loader into the detail page's replyImage view; the url
 * argument is not used.
 */
package com.mirito.nbrb.ui.qqweibo;

import android.graphics.drawable.Drawable;

import com.hualong.framework.image.ImageLoadCallback;

/**
 * Shows the loaded picture of the reposted (origin) status.
 */
class ReplyImageCallback implements ImageLoadCallback {
	final QQWeiboDetailActivity activity;

	ReplyImageCallback(QQWeiboDetailActivity pActivity) {
		activity = pActivity;
	}

	public void onImageLoaded(Drawable drawable, String url) {
		activity.replyImage.setImageDrawable(drawable);
	}
}
