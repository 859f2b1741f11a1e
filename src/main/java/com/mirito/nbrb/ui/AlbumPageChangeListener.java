package com.mirito.nbrb.ui;

import android.support.v4.view.bm;

class AlbumPageChangeListener implements bm {
    final ShowPicAlbum owner;

    AlbumPageChangeListener(ShowPicAlbum owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void a(int position, float offset, int offsetPixels) {
    }

    @Override
    public void b(int state) {
    }

    // called with the index of the page now shown
    @Override
    public void a(int index) {
        if (owner.pictures != null) {
            // Shows a 1-based position, so index 0 of 5 pictures reads "1 / 5". Nothing is updated
            // while pictures is null.
            owner.pageText.setText(String.valueOf(index + 1) + " / " + owner.pictures.length);
        }
    }
}
