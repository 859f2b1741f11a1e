/*
 * Shows the timeline held in the list set through setStatuses. setStatuses only stores the list,
 * so whoever calls it must notify the adapter for the rows to change.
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
 * Rows of the timeline: the author's nick and the text of each status.
 */
class StatusAdapter extends BaseAdapter {
	final QQWeiboActivity activity;
	private List statuses;

	StatusAdapter(QQWeiboActivity pActivity) {
		activity = pActivity;
	}

	void setStatuses(List statuses) {
		this.statuses = statuses;
	}

	public int getCount() {
		// Before setStatuses the count is 0, so the list never asks for an item of the null list.
		return statuses == null ? 0 : statuses.size();
	}

	public Object getItem(int position) {
		return statuses.get(position);
	}

	public long getItemId(int position) {
		// Ids are plain positions in the list.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused; nick and text are set on each call, so a reused row shows the
		// new status.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.qq_weibo_list_item, null);
		}
		WeiboStatus status = (WeiboStatus) getItem(position);
		((TextView) convertView.findViewById(R.id.weibo_item_nick)).setText(status.getNick());
		((TextView) convertView.findViewById(R.id.weibo_item_text)).setText(status.getText());
		return convertView;
	}
}
