/*
 * Puts a loaded thumbnail into the search list row whose ImageView still carries the image's URL
 * as its tag.
 */
package com.mirito.nbrb.ui.search;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.hualong.framework.image.ImageLoadCallback;

class SearchImageCallback implements ImageLoadCallback {
    final SearchResultAdapter adapter ;
    
    SearchImageCallback(SearchResultAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onImageLoaded(Drawable result, String tag) {
        // Finds nothing once the row has scrolled away or been rebound to another URL, and the
        // image is then dropped.
        ImageView imageView = (ImageView) adapter.listView.findViewWithTag(tag);
        if (imageView != null) {
            imageView.setImageDrawable(result);
        }
    }
}
