/*
 * Hosts the four life-news pages in a swipeable pager under a row of radio-button tabs. Checking a
 * tab goes through LifeNewsCheckListener to set the title, recolor the tabs and switch page.
 * Swiping goes through LifeNewsPageListener, which checks the matching tab. Both listeners read
 * tabGroup, viewPager and tag directly from this activity.
 */
package com.mirito.nbrb.ui.livenews;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mirito.nbrb.R;
import com.mirito.nbrb.model.SuperViewPager;
import com.mirito.nbrb.util.RadioGroupUtils;

/**
 * 生活Activity
 * 
 */

public class LifeNewsFragmentActivity extends FragmentActivity {

	final String tag = getClass().getSimpleName();

	RadioGroup tabGroup;

	SuperViewPager viewPager;

	private LifeNewsPagerAdapter pagerAdapter;

	RadioGroup.OnCheckedChangeListener checkListener = new LifeNewsCheckListener(
			this);

	ViewPager.OnPageChangeListener pageListener = new LifeNewsPageListener(this);

	private void initViews() {
		tabGroup = (RadioGroup) findViewById(R.id.tabGroup);
		viewPager = (SuperViewPager) findViewById(R.id.viewPager);
		pagerAdapter = new LifeNewsPagerAdapter(this,
				getSupportFragmentManager());

		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(pageListener);

		tabGroup.setOnCheckedChangeListener(checkListener);

		// The first tab is checked after the check listener is attached, so its handler runs and
		// sets the title and colors for page 0.
		int id = RadioGroupUtils.getRadioButton(tabGroup, 0).getId();
		tabGroup.check(id);
		viewPager.setCurrentItem(0);

	}

	/**
	 * Gives the checked radio button the selected text color and every other radio button the
	 * normal one; other child views are skipped, and nothing happens before tabGroup is set.
	 */
	final void updateTabColors() {
		if (tabGroup != null) {
			int count = tabGroup.getChildCount();
			for (int i = 0; i < count; ++i) {
				View v = tabGroup.getChildAt(i);
				int checkId = tabGroup.getCheckedRadioButtonId();
				if (v instanceof RadioButton) {
					if (v.getId() == checkId) {
						((RadioButton) v).setTextColor(getResources().getColor(
								R.color.tab_text_color_selected));
					} else {
						((RadioButton) v).setTextColor(getResources().getColor(
								R.color.tab_text_color_normal));
					}
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lifenews_layout);
		initViews();
	}

}
