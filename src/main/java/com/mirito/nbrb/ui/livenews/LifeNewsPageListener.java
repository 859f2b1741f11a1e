/*
 * Makes the life-news tabs follow the pager: when a page is selected, the radio button at the same
 * index is checked.
 */
package com.mirito.nbrb.ui.livenews;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.util.RadioGroupUtils;

class LifeNewsPageListener implements ViewPager.OnPageChangeListener {

	final LifeNewsFragmentActivity activity;

	LifeNewsPageListener(LifeNewsFragmentActivity activity) {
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
			RadioButton rb = RadioGroupUtils.getRadioButton(
					activity.tabGroup, position);
			// If there is no button at that index the tabs stay as they are, and any exception
			// from the lookup is only logged.
			if (rb != null) {
				activity.tabGroup.check(rb.getId());
			}
		} catch (Exception e) {
			Log2.error(activity.tag, "", e);
		}
	}

}
