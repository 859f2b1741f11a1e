/*
 * Maps clicks on the three tab buttons, by view id, to the tab names that
 * RankActivityGroup.showTab understands; other ids are ignored.
 */
package com.mirito.nbrb.ui.rank;

import android.view.View;

import com.mirito.nbrb.R;

class TabClickListener implements View.OnClickListener{
	
	final RankActivityGroup activity;
	
	TabClickListener(RankActivityGroup activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab1:
			activity.showTab("hit");
			break;
		case R.id.tab2:
			activity.showTab("comment_rank");
			break;
		case R.id.tab3:
			activity.showTab("comment");
			break;
		}
	}
}
