package com.mirito.nbrb.ui.fm;

import android.support.v4.app.Fragment;
import android.support.v4.app.n;
import android.support.v4.app.t;

import java.util.ArrayList;

public class TabsPagerAdapter extends t {

    final FragmentTabs owner;
    private ArrayList fragments;

    public TabsPagerAdapter(FragmentTabs owner, n fm, ArrayList fragments) {
        super(fm);
        this.owner = owner;
        this.fragments = fragments;
    }

    @Override
    public int a(Object object) {
        return super.a(object);
    }

    @Override
    public Fragment a(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int b() {
        return fragments.size();
    }
}
