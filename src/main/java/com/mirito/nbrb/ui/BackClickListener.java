/*
 * Handles clicks in LoadingActivity's title bar, finishing the activity only when the clicked view
 * is the back button; any other id is ignored.
 */
package com.mirito.nbrb.ui;

import android.view.View;

import com.mirito.nbrb.R;

class BackClickListener implements View.OnClickListener {

	final LoadingActivity activity;
	
	BackClickListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ic_back_btn:
			activity.finish();
			break;
		}
	}
}
