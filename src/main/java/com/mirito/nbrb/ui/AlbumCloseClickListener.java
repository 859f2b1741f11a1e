/*
 * Click handler that closes the ShowPicAlbum screen it was built with by calling finish on it,
 * whichever view was clicked.
 */
package com.mirito.nbrb.ui;

import android.view.View;

class AlbumCloseClickListener implements View.OnClickListener {
    final ShowPicAlbum owner;

    AlbumCloseClickListener(ShowPicAlbum owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
