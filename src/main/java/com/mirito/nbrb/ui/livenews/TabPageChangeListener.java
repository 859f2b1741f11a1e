/*
 * Mirrors pager swipes onto the tab row by checking the radio button at the selected page index.
 * Any checked-change listener on the group then runs as well.
 */
package com.mirito.nbrb.ui.livenews;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.util.RadioGroupUtils;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final LiveNewsFragmentActivity activity;
	
	TabPageChangeListener(LiveNewsFragmentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		try {
			RadioButton tab = RadioGroupUtils.getRadioButton(activity.tabGroup, position);
			// An index with no button leaves the checked tab unchanged.
			if (tab != null) {
				activity.tabGroup.check(tab.getId());
			}
		} catch (Exception e) {
			// Any failure while finding or checking the tab is logged, and the pager stays on its
			// page.
			Log2.error(activity.tag, "", e);
		}
	}
}
