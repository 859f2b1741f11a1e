package com.mirito.nbrb.ui.livenews;

import android.graphics.drawable.Drawable;

import com.hualong.framework.image.ImageLoadCallback;

/**
 * Writes the icon into the holder captured when the load was requested, while that row still shows
 * the icon's URL, as its icon view's tag tells.
 */
class NewsIconCallback implements ImageLoadCallback {
	
	final NewsListAdapter adapter;
	
	private final NewsViewHolder holder;
	
	NewsIconCallback(NewsListAdapter adapter, NewsViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onImageLoaded(Drawable drawable, String url) {
		if (url.equals(holder.iconView.getTag()))
			holder.iconView.setImageDrawable(drawable);
	}
}
