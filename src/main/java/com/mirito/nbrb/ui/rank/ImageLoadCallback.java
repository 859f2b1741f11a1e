package com.mirito.nbrb.ui.rank;

import android.graphics.drawable.Drawable;

/**
 * Puts the loaded image into the holder captured when the load started, while its image view still
 * carries the image's url as its tag.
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
		if (url.equals(holder.imageView.getTag()))
			holder.imageView.setImageDrawable(drawable);
	}
}
