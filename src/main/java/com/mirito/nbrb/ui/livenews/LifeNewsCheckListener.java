/*
 * Reacts to a tab being checked on the life-news screen: it finds the tab's category to set the
 * title, recolors the tabs and moves the pager to the page with the same index.
 */
package com.mirito.nbrb.ui.livenews;

import android.widget.RadioGroup;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.util.RadioGroupUtils;

/**
 * TAB切换Listener
 * 
 */
class LifeNewsCheckListener implements RadioGroup.OnCheckedChangeListener {

	final LifeNewsFragmentActivity activity;

	LifeNewsCheckListener(LifeNewsFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Position of the checked button among the group's radio buttons; the same lookup is
		// repeated below for logging and for paging.
		int index = RadioGroupUtils.indexOfRadioButtonById(group, checkedId);
		// The tab index counts from LIFE_1 in the NewsCategory declaration order.
		NewsCategory category = NewsCategory.values()[NewsCategory.LIFE_1.ordinal() + index];
		activity.setTitle(category.getTitle());
		activity.updateTabColors();
		Log2.debug(activity.tag, "Check Position: "
				+ RadioGroupUtils.indexOfRadioButtonById(activity.tabGroup,
						checkedId));
		Log2.debug(activity.tag, "Position: "
				+ activity.viewPager.getCurrentItem());
		// With a page listener that checks the tab for each selected page, this keeps the tab and
		// the page in step in both directions.
		activity.viewPager.setCurrentItem(
				RadioGroupUtils.indexOfRadioButtonById(activity.tabGroup,
						checkedId), true);
	}

}
