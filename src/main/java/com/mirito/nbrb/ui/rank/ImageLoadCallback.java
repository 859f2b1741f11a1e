package com.mirito.nbrb.ui.rank;

import android.graphics.drawable.Drawable;

/**
 * Puts the loaded image into the holder captured when the load started. The url argument is not
 * used.
 */
class ImageLoadCallback implements com.hualong.framework.image.ImageLoadCallback{
	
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
