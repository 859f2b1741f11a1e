/*
 * Sets up the comment centre screen: it finds the three radio tabs and the pager, gives the pager
 * a TabsPagerAdapter over the latest, hot and my comments fragments, and keeps tabs and pages in
 * step in both directions. A checked tab becomes a page index by its position in the radio group,
 * so the tab order in the layout must match the order the fragments are added in.
 */
package com.mirito.nbrb.ui.fm;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mirito.nbrb.R;

import java.util.ArrayList;

/**
 * The comment centre: latest, hot and my comments on three tabs over one pager. Checking a tab
 * shows its page, and TabPageChangeListener checks the tab of a page swiped to.
 */
public class FragmentTabs extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {

    final String TAG = getClass().getSimpleName();

    /**
     * Package visible; TabPageChangeListener is given this activity and checks these tabs when the
     * page changes.
     */
    RadioButton firstTab;
    RadioButton secondTab;
    RadioButton thirdTab;

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_tabs);

        firstTab = (RadioButton) findViewById(R.id.firstTab);
        secondTab = (RadioButton) findViewById(R.id.secondTab);
        thirdTab = (RadioButton) findViewById(R.id.thirdTab);
        viewPager = (ViewPager) findViewById(R.id.fm_pager);

        ArrayList fragments = new ArrayList();
        fragments.add(new LatestCommentsFragment());
        fragments.add(new HotCommentsFragment());
        fragments.add(new MyCommentsFragment());
        viewPager.setAdapter(new TabsPagerAdapter(this, getSupportFragmentManager(), fragments));
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));

        ((RadioGroup) findViewById(R.id.fm_tab_group)).setOnCheckedChangeListener(this);
        // Checking the first tab after the listener is set fires onCheckedChanged, which moves the
        // pager to page 0.
        firstTab.setChecked(true);
    }

    /**
     * Example: checking thirdTab, the group's third child, gives index 2 and shows
     * MyCommentsFragment.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Moving to the page already shown does nothing, so this and the page listener don't loop.
        viewPager.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)));
    }
}
