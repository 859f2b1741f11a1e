/*
 * Presents the WeiboStatus list given at construction. The activity holds the same list and
 * LoadCommentsTask refills it in place before notifying, so the adapter never needs a new list.
 */
package com.mirito.nbrb.ui.qqweibo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirito.nbrb.R;
import com.weibo.model.bean.WeiboStatus;

import java.util.List;

/**
 * Rows of the reposts and comments of one status, in the same row layout as the timeline.
 */
class CommentAdapter extends BaseAdapter {
	final QQWeiboCommentActivity activity;
	/**
	 * Never replaced and must not be null, since getCount reads its size directly.
	 */
	private final List comments;

	CommentAdapter(QQWeiboCommentActivity pActivity, List comments) {
		activity = pActivity;
		this.comments = comments;
	}

	public int getCount() {
		return comments.size();
	}

	public Object getItem(int position) {
		return comments.get(position);
	}

	public long getItemId(int position) {
		// Ids are plain positions in the list.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused; both text fields are set on each call, so a reused row shows
		// the new entry.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.qq_weibo_list_item, null);
		}
		WeiboStatus comment = (WeiboStatus) getItem(position);
		((TextView) convertView.findViewById(R.id.weibo_item_nick)).setText(comment.getNick());
		((TextView) convertView.findViewById(R.id.weibo_item_text)).setText(comment.getText());
		return convertView;
	}
}
