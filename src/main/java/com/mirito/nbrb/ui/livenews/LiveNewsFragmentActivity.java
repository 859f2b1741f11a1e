/*
 * Hosts the live-news pages in a pager under a radio-button tab group. It is set up the same way
 * as the life-news activity, but uses LiveNewsPagerAdapter with TabCheckedListener and
 * TabPageChangeListener. Those listeners reach tabGroup, viewPager and tag through package access.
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

public class LiveNewsFragmentActivity extends FragmentActivity {

	final String tag = getClass().getSimpleName();

	RadioGroup tabGroup;

	SuperViewPager viewPager;

	private LiveNewsPagerAdapter pagerAdapter;

	RadioGroup.OnCheckedChangeListener checkListener = new TabCheckedListener(
			this);

	ViewPager.OnPageChangeListener pageListener = new TabPageChangeListener(this);

	private void initViews() {
		tabGroup = (RadioGroup) findViewById(R.id.radioGroup);
		viewPager = (SuperViewPager) findViewById(R.id.viewPager);
		pagerAdapter = new LiveNewsPagerAdapter(this,
				getSupportFragmentManager());

		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(pageListener);

		tabGroup.setOnCheckedChangeListener(checkListener);

		// The first radio button is checked after the check listener is attached, so the handler
		// runs for the opening tab; the pager then starts at page 0.
		int id = RadioGroupUtils.getRadioButton(tabGroup, 0).getId();
		tabGroup.check(id);
		viewPager.setCurrentItem(0);

	}

	/**
	 * Recolors the tabs: the checked radio button gets the selected text color, each other radio
	 * button the normal one, and children that are not buttons are left alone.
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
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.activity_livenews_layout);
		initViews();
	}

}
