/*
 * Decides on each touch whether the album pager may take the gesture, by comparing the picture's
 * current zoom with its starting scale.
 */
package com.mirito.nbrb.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.polites.android.GestureImageView;

class ZoomTouchListener implements OnTouchListener {

	final PicturePagerAdapter pagerAdapter;

	private final GestureImageView imageView;

	ZoomTouchListener(PicturePagerAdapter pagerAdapter, GestureImageView view) {
		this.pagerAdapter = pagerAdapter;
		imageView = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// keep the pager from paging while the picture is zoomed in
		if (imageView.getScale() > imageView.getStartingScale()) {
			ShowPicAlbum.viewPager.requestDisallowInterceptTouchEvent(true);
		} else {
			// Once the scale is back at the starting scale, the pager may intercept again, so
			// swipes change pages.
			ShowPicAlbum.viewPager.requestDisallowInterceptTouchEvent(false);
		}
		// Returning true marks every touch as consumed by this listener.
		return true;
	}
}
