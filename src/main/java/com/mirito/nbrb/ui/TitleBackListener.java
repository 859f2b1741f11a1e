/*
 * Click listener that finishes the given TitleBarActivity, used for its title bar's back button.
 */
package com.mirito.nbrb.ui;

import android.view.View;

class TitleBackListener implements View.OnClickListener {

	final TitleBarActivity activity;

	TitleBackListener(TitleBarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
