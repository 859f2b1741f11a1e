/*
 * Picks one of the sub-boards under the second top-level tab. Each of the three time buttons maps
 * to a fixed index from 1 to 3 in activity.articles; that index becomes activity.page and supplies
 * the plateId, count and date before the list reloads from the start. The adapter is not cleared
 * here, so the old rows stay until reload(true) changes them.
 */
package com.mirito.nbrb.ui.forum;

import android.widget.RadioGroup;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.R;

class SubPlateCheckListener implements RadioGroup.OnCheckedChangeListener {
	final ForumArticleListActivity activity;
	
	SubPlateCheckListener(ForumArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.group_two_radiobutton1:
			// A board list shorter than the index throws inside the try and is only logged, and by
			// then page has already been set.
			try {
				activity.page = 1;
				activity.plateId = activity.articles.get(1).getId();
				activity.countView.setText(activity.articles.get(1).getCount());
				activity.dateView.setText(activity.articles.get(1).getDate());
				activity.reload(true);
			} catch (Exception e) {
				Log2.error("ResearchFragment", "", e);
			}
			break;
		case R.id.group_two_radiobutton2:
			try {
				activity.page = 2;
				activity.plateId = activity.articles.get(2).getId();
				activity.countView.setText(activity.articles.get(2).getCount());
				activity.dateView.setText(activity.articles.get(2).getDate());
				activity.reload(true);
			} catch (Exception e) {
				Log2.error("ResearchFragment", "", e);
			}
			break;
		case R.id.group_two_radiobutton3:
			try {
				activity.page = 3;
				activity.plateId = activity.articles.get(3).getId();
				activity.countView.setText(activity.articles.get(3).getCount());
				activity.dateView.setText(activity.articles.get(3).getDate());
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
