/*
 * Handles the user center's header and tab clicks. The menu button closes the screen, the refresh
 * button clears the stored forum user and password before closing, and the two tabs switch between
 * the user's topics and replies and retitle the header.
 */
package com.mirito.nbrb.ui.forum;

import android.view.View;

import com.hualong.framework.util.PrefsUtil;
import com.mirito.nbrb.R;

class UserCenterClickListener implements View.OnClickListener {

	final ForumUserCenterGroup group;

	UserCenterClickListener(ForumUserCenterGroup group) {
		this.group = group;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_menu_button:
			group.finish();
			break;
		case R.id.main_refresh_button:
			PrefsUtil.putString(group, "forum_user", null);
			PrefsUtil.putString(group, "forum_password", null);
			group.finish();
			break;
		case R.id.forum_tab_article:
			group.showTab("article");
			group.titleView.setText(R.string.forum_user_center_my_topics);
			break;
		case R.id.forum_tab_reply:
			group.showTab("reply");
			group.titleView.setText(R.string.forum_user_center_my_replies);
			break;
		}
	}
}
