/*
 * Supplies the pager with a new PageFragment for each entry of activity.pages, reading the list at
 * every call, so pages must be non-null before this adapter is attached.
 */
package com.mirito.nbrb.ui.layout;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.mirito.nbrb.model.PageInfo;

@SuppressWarnings("rawtypes")
public class PagesAdapter extends FragmentStatePagerAdapter {

	final PageLayoutActivity activity;

	public PagesAdapter(PageLayoutActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		return PageFragment.newInstance((PageInfo) activity.pages.get(position));
	}

	@Override
	public int getCount() {
		return activity.pages.size();
	}
}
