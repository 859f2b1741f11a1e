/*
 * Toggles the picture album's top and bottom bars on a tap, fading both out when the top bar is
 * shown and fading both in otherwise.
 */
package com.mirito.nbrb.ui;

import android.view.View;
import android.view.View.OnClickListener;

class AlbumToggleListener implements OnClickListener {

	final PicturePagerAdapter pagerAdapter;

	AlbumToggleListener(PicturePagerAdapter pagerAdapter) {
		this.pagerAdapter = pagerAdapter;
	}

	@Override
	public void onClick(View v) {
		// The adapter holds the album only weakly, so once the activity is collected get() returns
		// null and the tap does nothing.
		ShowPicAlbum activity = (ShowPicAlbum) pagerAdapter.albumRef.get();
		if (activity != null) {
			// The bottom bar follows the top bar's state.
			if (activity.topBar.isShown()) {
				activity.topBar.startAnimation(activity.fadeOutAnim);
				activity.topBar.setVisibility(View.INVISIBLE);
				activity.bottomBar.startAnimation(activity.fadeOutAnim);
				activity.bottomBar.setVisibility(View.INVISIBLE);
			} else {
				activity.topBar.startAnimation(activity.fadeInAnim);
				activity.topBar.setVisibility(View.VISIBLE);
				activity.bottomBar.startAnimation(activity.fadeInAnim);
				activity.bottomBar.setVisibility(View.VISIBLE);
			}
		}
	}
}
