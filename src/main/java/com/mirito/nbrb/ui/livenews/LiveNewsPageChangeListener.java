/*
 * Keeps the fragment's banner position indicator in step with the banner pager by passing each
 * selected page index to bannerIndexer. Scroll callbacks are ignored.
 */
package com.mirito.nbrb.ui.livenews;

import android.support.v4.view.ViewPager;

class LiveNewsPageChangeListener implements ViewPager.OnPageChangeListener {
	final LiveNewsFragment fragment;
	
	LiveNewsPageChangeListener(LiveNewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		fragment.bannerIndexer.setCurrentPosition(position);
	}
}
