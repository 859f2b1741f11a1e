/*
 * Serves the tab pages to the support FragmentPagerAdapter by position and count, from a fragment
 * list the caller supplies. The list is kept by reference, so later changes to it show up in
 * getCount.
 */
package com.mirito.nbrb.ui.fm;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabsPagerAdapter extends FragmentPagerAdapter {

    final FragmentTabs owner;
    private ArrayList fragments;

    public TabsPagerAdapter(FragmentTabs owner, FragmentManager fm, ArrayList fragments) {
        super(fm);
        this.owner = owner;
        this.fragments = fragments;
    }

    @Override
    public int getItemPosition(Object object) {
        // Delegates to the default, which treats every page as unchanged, so swapping a fragment
        // in the list does not make the pager rebuild that page.
        return super.getItemPosition(object);
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
