/*
 * Callback for one album page: it puts the loaded drawable into that page's gesture image view and
 * hides its progress bar. Each instance is tied to the views of the single page that
 * PicturePagerAdapter.instantiateItem created it for.
 */
package com.mirito.nbrb.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.hualong.framework.image.ImageLoadCallback;
import com.polites.android.GestureImageView;

class PictureLoadListener implements ImageLoadCallback {

	final PicturePagerAdapter pagerAdapter;

	private final GestureImageView imageView;
	private final ProgressBar progressBar;

	PictureLoadListener(PicturePagerAdapter pagerAdapter, GestureImageView view, ProgressBar progressBar) {
		this.pagerAdapter = pagerAdapter;
		imageView = view;
		this.progressBar = progressBar;
	}

	@Override
	public void onImageLoaded(Drawable drawable, String url) {
		imageView.setImageDrawable(drawable);
		progressBar.setVisibility(View.GONE);
	}
}
