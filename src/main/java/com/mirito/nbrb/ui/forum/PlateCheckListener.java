/*
 * Switches the forum list between top-level boards when a radio button is checked. The chosen
 * board's id, count and date come from activity.articles at a fixed index, and the list is cleared
 * and then reloaded from the start. Errors, such as the board list not having loaded yet, are only
 * logged.
 */
package com.mirito.nbrb.ui.forum;

import android.view.View;
import android.widget.RadioGroup;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.R;

class PlateCheckListener implements RadioGroup.OnCheckedChangeListener {
	final ForumArticleListActivity activity;
	
	PlateCheckListener(ForumArticleListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.group_one_radiobutton1:
			try {
				activity.adapter.setArticles(null);
				activity.adapter.notifyDataSetChanged();
				activity.timeGroup.setVisibility(View.GONE);
				activity.page = 0;
				activity.plateId = activity.articles.get(0).getId();
				activity.countView.setText(activity.articles.get(0).getCount());
				activity.dateView.setText(activity.articles.get(0).getDate());
				activity.reload(true);
			} catch (Exception e) {
				Log2.error("ResearchFragment", "", e);
			}
			break;
		case R.id.group_one_radiobutton2:
			try {
				activity.adapter.setArticles(null);
				activity.adapter.notifyDataSetChanged();
				activity.timeGroup.setVisibility(View.VISIBLE);
				// The listener is detached while the first sub-board is checked in code, so that
				// check fires no time-group callback and the only reload is the one below.
				activity.timeGroup.setOnCheckedChangeListener(null);
				activity.timeGroup.check(R.id.group_two_radiobutton1);
				activity.timeGroup.setOnCheckedChangeListener(activity.timeListener);		
				activity.page = 1;
				activity.plateId = activity.articles.get(1).getId();
				activity.countView.setText(activity.articles.get(1).getCount());
				activity.dateView.setText(activity.articles.get(1).getDate());
				activity.reload(true);
			} catch (Exception e) {
				Log2.error("ResearchFragment", "", e);
			}
			break;
		default:
			break;
		}
	}
}
