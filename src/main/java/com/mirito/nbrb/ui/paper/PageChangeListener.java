/*
 * Keeps the indexer under the article pager in step with swiping: each newly selected position is
 * passed to the activity's IndexerView, while scroll progress and scroll-state changes are
 * ignored.
 */
package com.mirito.nbrb.ui.paper;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final NewsActivity activity;

    PageChangeListener(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.indexer.setCurrentPosition(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
