/*
 * Callback for MyHorizontalScrollView that receives the new and previous scroll offsets.
 */
package com.mirito.nbrb.model;

import android.widget.HorizontalScrollView;

public interface ScrollChangedListener {

	public void onScrolled(HorizontalScrollView view, int l, int t, int oldl, int oldt);

}
