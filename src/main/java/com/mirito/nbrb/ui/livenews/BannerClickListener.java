/*
 * Forwards a click on any banner page to the adapter's item listener, which is read at click time,
 * so a listener set after the pages were built still gets the click.
 */
package com.mirito.nbrb.ui.livenews;

import android.util.Log;
import android.view.View;

class BannerClickListener implements View.OnClickListener {
	
	final BannerPagerAdapter adapter;
	
	BannerClickListener(BannerPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Log.d("", "adapter onClick");
		if (adapter.clickListener != null) {
			adapter.clickListener.onItemClick(v);
		}
	}
}
