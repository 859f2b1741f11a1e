/*
 * Keeps the album's page counter in step with the ViewPager. Only page selection does anything: it
 * writes a one-based "current / total" label into the owner's pageText.
 */
package com.mirito.nbrb.ui;

import android.support.v4.view.ViewPager;

class AlbumPageChangeListener implements ViewPager.OnPageChangeListener {
    final ShowPicAlbum owner;

    AlbumPageChangeListener(ShowPicAlbum owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    // called with the index of the page now shown
    @Override
    public void onPageSelected(int index) {
        // The label is left unchanged while pictures is null; with 5 pictures, index 0 shows "1 /
        // 5".
        if (owner.pictures != null) {
            owner.pageText.setText(String.valueOf(index + 1) + " / " + owner.pictures.length);
        }
    }
}
