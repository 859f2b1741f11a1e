/*
 * Image callback for AdHomeView that puts a loaded drawable into its ImageView; the picture stays
 * invisible until HomeHandler reveals it by tag.
 */
package com.mirito.nbrb.ad;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.hualong.framework.image.ImageLoadCallback;

class HomeImageListener implements ImageLoadCallback{
	final AdHomeView owner;
	private final ImageView imageView;
	
	HomeImageListener(AdHomeView owner, ImageView imageView){
		this.owner = owner;
		this.imageView = imageView;
	}

    @Override
    public void onImageLoaded(Drawable d, String url) {
       imageView.setImageDrawable(d);
    }
}
