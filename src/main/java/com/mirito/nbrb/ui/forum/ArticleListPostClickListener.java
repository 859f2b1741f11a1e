/*
 * Starts a new thread in the current board, or sends the user to log in first. A non-empty stored
 * forum_user name counts as logged in; then ForumPostOrReplyActivity opens with post type 0 and
 * the board's plateId, for a result with request code 0.
 */
package com.mirito.nbrb.ui.forum;

import android.content.Intent;
import android.view.View;

import com.hualong.framework.util.PrefsUtil;
import com.hualong.framework.util.StringUtil;

/**
 * @description 点击事件处理
 */
class ArticleListPostClickListener implements View.OnClickListener {
	final ForumArticleListActivity activity;
	
	ArticleListPostClickListener(ForumArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String userName = PrefsUtil.getString(activity, "forum_user");
		boolean loginStatus = StringUtil.isNotEmpty(userName);
		if (loginStatus) {
			Intent intent = new Intent(activity, ForumPostOrReplyActivity.class);
			intent.putExtra("com.mirito.nbrb.forum_post_type", 0);
			intent.putExtra("com.mirito.nbrb.forum_plate_id", activity.plateId);
			activity.startActivityForResult(intent, 0);
		} else {
			Intent intent = new Intent(activity, ForumLoginActivity.class);
			activity.startActivity(intent);
		}
	}

}
