/*
 * Takes a loaded banner image, hides that page's spinner and shows the image in the page's view.
 * The view is sized to the full screen width and keeps the image's aspect ratio.
 */
package com.mirito.nbrb.ui.livenews;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.hualong.framework.image.ImageLoadCallback;
import com.hualong.framework.log.Log2;
import com.mirito.nbrb.util.BitmapUtils;

class BannerIconCallback implements ImageLoadCallback {
	
	final BannerPagerAdapter adapter;
	
	private final ProgressBar progressBar;
	private final ImageView imageView;
	
	BannerIconCallback(BannerPagerAdapter adapter, ProgressBar progressBar, ImageView imageView) {
		this.adapter = adapter;
		this.progressBar = progressBar;
		this.imageView = imageView;
	}

	@Override
	public void onImageLoaded(Drawable drawable, String url) {
		// The spinner is hidden before any check, so it also goes away when the drawable is null
		// or the conversion fails.
		progressBar.setVisibility(View.GONE);
		if (drawable != null) {
			try {
				Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
				// A zero width would divide by zero below. Height is image height times screen
				// width over image width, multiplied first: a 400×300 image on a 1080 px screen
				// gives 300*1080/400 = 810.
				if (bitmap != null && bitmap.getWidth() != 0) {
					// 按图片比例调整 ImageView 高度
					int height = bitmap.getHeight() * adapter.screenWidth / bitmap.getWidth();
					
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT, height);
					imageView.setLayoutParams(params);
					
					imageView.setImageDrawable(drawable);
				}
			} catch (Exception e) {
				// If conversion or layout fails, the error is logged and the image view stays
				// empty.
				Log2.error("", "", e);
			}
		}
	}
}
