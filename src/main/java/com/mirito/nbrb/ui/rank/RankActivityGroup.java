/*
 * Hosts the ranking screens under three tab buttons and swaps them into one frame. The hit and
 * comment_rank tabs start RankActivity as an embedded child with TYPE 0 or 1 and replace the
 * frame's content with its view. The comment tab instead starts FragmentTabs as a separate screen
 * and leaves the frame unchanged.
 */
package com.mirito.nbrb.ui.rank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.mirito.nbrb.R;
import com.mirito.nbrb.ui.ChildActivityHost;
import com.mirito.nbrb.ui.fm.FragmentTabs;

public class RankActivityGroup extends ChildActivityHost {

	private String selectedTab = null;
	private String previousTab = null;
	private FrameLayout contentContainer;

	View.OnClickListener tabClickListener = new TabClickListener(this);

	/**
	 * Ids are matched ignoring case; an id matching none of the three does nothing.
	 */
	final void showTab(String id) {
		if (id.equalsIgnoreCase("hit")) {
			Intent intent = new Intent(this, RankActivity.class);
			intent.putExtra("TYPE", 0);
			contentContainer.removeAllViews();
			contentContainer.addView(startChildActivity(id, intent));
		} else if (id.equalsIgnoreCase("comment_rank")) {
			Intent intent = new Intent(this, RankActivity.class);
			intent.putExtra("TYPE", 1);
			contentContainer.removeAllViews();
			contentContainer.addView(startChildActivity(id, intent));
		} else if (id.equalsIgnoreCase("comment")) {
			this.startActivity(new Intent(this, FragmentTabs.class));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.rank_main);

		contentContainer = (FrameLayout) this.findViewById(R.id.main_tabcontent);

		final RadioButton tab1 = (RadioButton) this.findViewById(R.id.tab1);
		final RadioButton tab2 = (RadioButton) this.findViewById(R.id.tab2);
		final Button tab3 = (Button) this.findViewById(R.id.tab3);

		tab1.setOnClickListener(tabClickListener);
		tab2.setOnClickListener(tabClickListener);
		tab3.setOnClickListener(tabClickListener);

		// Shows the hit ranking as soon as the host is created, before any tab is clicked.
		showTab("hit");
	}

}
