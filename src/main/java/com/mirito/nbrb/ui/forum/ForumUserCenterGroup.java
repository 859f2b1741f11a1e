/*
 * Hosts the user's own forum area as child activities inside one frame. Two tab buttons switch
 * between the user's threads and replies, and they share one UserCenterClickListener with the
 * header menu and refresh buttons. Each tab is a ForumMyArticleActivity started with
 * forum_user_type 0 for threads or 1 for replies.
 */
package com.mirito.nbrb.ui.forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mirito.nbrb.R;
import com.mirito.nbrb.ui.ChildActivityHost;

public class ForumUserCenterGroup extends ChildActivityHost{

	private FrameLayout contentLayout;
	
	/**
	 * Built at field initialisation with this host, so it exists before onCreate attaches it to
	 * the buttons.
	 */
	View.OnClickListener clickListener = new UserCenterClickListener(this);
	TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_forum_mycenter);

		contentLayout = (FrameLayout) findViewById(R.id.forum_mycenter_content);
		RadioButton articleButton = (RadioButton) findViewById(R.id.forum_tab_article);
		RadioButton replyButton = (RadioButton) findViewById(R.id.forum_tab_reply);
		articleButton.setOnClickListener(clickListener);
		replyButton.setOnClickListener(clickListener);
		
		ImageButton menuButton = (ImageButton) findViewById(R.id.main_menu_button);
		ImageButton refreshButton = (ImageButton) findViewById(R.id.main_refresh_button);
		menuButton.setOnClickListener(clickListener);
		refreshButton.setOnClickListener(clickListener);
		titleView = (TextView) findViewById(R.id.main_header_title);
		
		// The threads tab is the one shown on start.
		showTab("article");
	}

	final void showTab(String tag) {
		Intent intent = null;
		if (tag.equalsIgnoreCase("article")) {
			intent = new Intent(this, ForumMyArticleActivity.class);
			intent.putExtra("com.mirito.nbrb.forum_user_type", 0);
		} else if (tag.equalsIgnoreCase("reply")) {
			intent = new Intent(this, ForumMyArticleActivity.class);
			intent.putExtra("com.mirito.nbrb.forum_user_type", 1);
		}
		// The frame holds one child view at a time, so the old tab's view is removed before the
		// new one is added.
		contentLayout.removeAllViews();
		contentLayout.addView(startChildActivity(tag, intent));
	}
}
