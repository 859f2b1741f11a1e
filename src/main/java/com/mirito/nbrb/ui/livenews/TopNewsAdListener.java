/*
 * When the top-news ad finishes loading, appends that ad view as an extra banner page. The
 * indicator is reset to the new count at position 0. If the load fails, the banner keeps only the
 * headlines.
 */
package com.mirito.nbrb.ui.livenews;

import android.widget.ViewFlipper;

import com.mirito.nbrb.ad.AdFlipperLoadListener;
import com.mirito.nbrb.ad.AdView;

class TopNewsAdListener implements AdFlipperLoadListener {
	
	final TopNewsLoadTask loader;
	
	private final AdView adView;
	
	TopNewsAdListener(TopNewsLoadTask loadTask, AdView adView) {
		this.loader = loadTask;
		this.adView = adView;
	}

	@Override
	public void onFlipperLoaded(ViewFlipper flipper, boolean succ) {
		if (succ) {
			// getItems returns the copy made in showTopNews, so headlineList stays headline-only.
			loader.fragment.bannerAdapter.getItems().add(adView);
			loader.fragment.bannerAdapter.notifyDataSetChanged();
			// With 3 headlines plus the ad, the indicator becomes 4 pages with the first one
			// marked.
			loader.fragment.bannerIndexer.setCount(loader.fragment.bannerAdapter.getItems().size(), 0);
		}
	}
}
