/*
 * Supplies the pager with one LiveNewsFragment per life category, creating each fragment from the
 * fixed category array.
 */
package com.mirito.nbrb.ui.livenews;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class LifeNewsPagerAdapter extends FragmentPagerAdapter {

	final LifeNewsFragmentActivity activity;

	/**
	 * The order must match the tab order, because the tab index and the page position are used
	 * interchangeably.
	 */
	NewsCategory[] categories = { NewsCategory.LIFE_1, NewsCategory.LIFE_2,
			NewsCategory.LIFE_3, NewsCategory.LIFE_4 };

	public LifeNewsPagerAdapter(LifeNewsFragmentActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {

		return LiveNewsFragment.newInstance(categories[position]);
	}

	@Override
	public int getCount() {
		return categories.length;
	}

}
