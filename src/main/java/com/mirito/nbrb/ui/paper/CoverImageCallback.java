/*
 * Puts the header image loaded for a PaperInfoTask into the owning activity's logo image view,
 * ignoring the url it came from.
 */
package com.mirito.nbrb.ui.paper;

import android.graphics.drawable.Drawable;

import com.hualong.framework.image.ImageLoadCallback;

class CoverImageCallback implements ImageLoadCallback {

	final PaperInfoTask task;
	
	CoverImageCallback(PaperInfoTask task) {
		this.task = task;
	}
	
	@Override
	public void onImageLoaded(Drawable drawable, String url) {
		task.activity.logoImage.setImageDrawable(drawable);
	}
	
}
