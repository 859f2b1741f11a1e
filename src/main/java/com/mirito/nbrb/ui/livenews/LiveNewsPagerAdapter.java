/*
 * Supplies one LiveNewsFragment per category in tabs. Pager index i maps to tabs[i], and the page
 * count is the array length.
 */
package com.mirito.nbrb.ui.livenews;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class LiveNewsPagerAdapter extends FragmentPagerAdapter {
	
	final LiveNewsFragmentActivity activity;

	NewsCategory[] tabs = {
			NewsCategory.NEWS_1, 
			NewsCategory.NEWS_2, 
			NewsCategory.NEWS_3, 
			NewsCategory.NEWS_4, 
			NewsCategory.NEWS_5
	};
	
	public LiveNewsPagerAdapter(LiveNewsFragmentActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls this only when no fragment exists yet for the position, so
		// each category fragment is created once and then reused.
		return LiveNewsFragment.newInstance(tabs[position]);
	}

	@Override
	public int getCount() {
		return tabs.length;
	}
}
