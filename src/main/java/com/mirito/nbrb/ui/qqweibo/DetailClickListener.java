/*
 * Routes the detail page's buttons through one Intent and Bundle: the write screen is the default
 * target, and share switches the target class to the comments list.
 */
package com.mirito.nbrb.ui.qqweibo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mirito.nbrb.R;

/**
 * The detail's buttons: the repost and comment counts write a repost (OPERATION 1) or a comment
 * (OPERATION 3) on the status, and share opens the list of its reposts and comments. Like and
 * favorite have no call in WeiboApi and do nothing.
 */
class DetailClickListener implements View.OnClickListener {
	final QQWeiboDetailActivity activity;

	DetailClickListener(QQWeiboDetailActivity pActivity) {
		activity = pActivity;
	}

	public void onClick(View v) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(activity, QQWeiboWriteActivity.class);
		switch (v.getId()) {
		case R.id.repost_number_text:
			bundle.putInt("OPERATION", 1);
			// A repost carries the whole status as a Serializable, while a comment needs only the
			// status id.
			bundle.putSerializable("STATUS", activity.status);
			break;
		case R.id.comment_number_text:
			bundle.putInt("OPERATION", 3);
			bundle.putLong("STATUS_ID", activity.status.getId());
			break;
		case R.id.share_btn:
			intent.setClass(activity, QQWeiboCommentActivity.class);
			bundle.putLong("STATUS_ID", activity.status.getId());
			break;
		default:
			// Any other view returns before anything is started, which is how like and favorite
			// end up doing nothing.
			return;
		}
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
