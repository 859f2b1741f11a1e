/*
 * Keeps the three tab buttons of FragmentTabs in step with the ViewPager, reaching them through
 * the owner's package-private fields. Only page selection matters; the scroll callbacks do
 * nothing.
 */
package com.mirito.nbrb.ui.fm;

import android.support.v4.view.ViewPager;

import com.hualong.framework.log.Log2;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    final FragmentTabs owner;

    TabPageChangeListener(FragmentTabs owner) {
        this.owner = owner;
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // Checks the tab button that matches the given page.
    @Override
    public void onPageSelected(int position) {
        Log2.debug(owner.TAG, String.valueOf(position));
        // Only positions 0 to 2 have buttons. Any other position is logged but checks nothing.
        switch (position) {
        case 0:
            owner.firstTab.setChecked(true);
            break;
        case 1:
            owner.secondTab.setChecked(true);
            break;
        case 2:
            owner.thirdTab.setChecked(true);
            break;
        }
    }
}
