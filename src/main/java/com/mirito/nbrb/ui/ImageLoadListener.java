/*
 * Callback for one article image load: it hides the image's progress bar and shows the loaded
 * bitmap, scaled and set to fade in, or a default picture when no drawable came back.
 */
package com.mirito.nbrb.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.hualong.framework.image.ImageLoadCallback;
import com.mirito.nbrb.R;
import com.mirito.nbrb.util.BitmapUtils;

class ImageLoadListener implements ImageLoadCallback {

	final ArticleActivity activity;

	private final ProgressBar progressBar;
	private final ImageView imageView;
	private final Animation fadeAnimation;

	ImageLoadListener(ArticleActivity activity, ProgressBar progressBar,
			ImageView imageView, Animation fadeAnimation) {
		this.activity = activity;
		this.progressBar = progressBar;
		this.imageView = imageView;
		this.fadeAnimation = fadeAnimation;
	}

	@Override
	public void onImageLoaded(Drawable drawable, String url) {
		this.progressBar.setVisibility(View.GONE);
		if ((this.imageView != null) && (drawable != null)) {
			this.progressBar.setVisibility(View.GONE);
			// The drawable is cast to BitmapDrawable to reach its bitmap, which
			// scaleByScaledDensity resizes before display.
			Bitmap scaleBmp = BitmapUtils.scaleByScaledDensity(((BitmapDrawable) drawable).getBitmap());
			this.imageView.setAnimation(this.fadeAnimation);
			this.imageView.setImageBitmap(scaleBmp);
		} else {
			// A null drawable falls back to the video_default drawable.
			this.imageView.setImageResource(R.drawable.video_default);
		}
	}
}
