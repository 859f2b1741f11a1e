package com.mirito.nbrb.ui.rank;

import android.graphics.drawable.Drawable;

import com.hualong.framework.image.ImageLoadListener;

/**
 * Puts the loaded image into the holder captured when the load started. The url argument is not
 * used.
 */
class ImageLoadCallback implements ImageLoadListener{
	
	final RankAdapter adapter;
	private final ChildViewHolder holder; 
	
	ImageLoadCallback(RankAdapter adapter, ChildViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}
	
	@Override
	public void onImageLoaded(Drawable drawable, String url) {
		holder.imageView.setImageDrawable(drawable);
	}
}
