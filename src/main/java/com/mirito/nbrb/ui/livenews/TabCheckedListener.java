/*
 * When a category tab is checked, sets the activity title to that category's title, updates the
 * tab colours and smooth-scrolls the pager to the tab's index.
 */
package com.mirito.nbrb.ui.livenews;

import android.widget.RadioGroup;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.util.RadioGroupUtils;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final LiveNewsFragmentActivity activity;
	
	TabCheckedListener(LiveNewsFragmentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int position = RadioGroupUtils.indexOfRadioButtonById(group, checkedId);
		// The tab's index is used as a NewsCategory ordinal, so the tab order must match the
		// enum's declaration order.
		NewsCategory category = NewsCategory.values()[position];
		
		// 更新标题
		activity.setTitle(category.getTitle());
		
		// 更新标签颜色
		activity.updateTabColors();
		
		Log2.debug(activity.tag, "Check Position: " 
				+ RadioGroupUtils.indexOfRadioButtonById(activity.tabGroup, checkedId));
		Log2.debug(activity.tag, "Position: " + activity.viewPager.getCurrentItem());
		// The index is looked up again in activity.tabGroup rather than in the group passed in.
		// Both give the same index only when they are the same group.
		activity.viewPager.setCurrentItem(RadioGroupUtils.indexOfRadioButtonById(activity.tabGroup, checkedId), true);
	}
}
