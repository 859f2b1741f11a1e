/*
 * Opens the detail screen for a tapped status, passing it as the serializable STATUS extra.
 */
package com.mirito.nbrb.ui.qqweibo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.hualong.framework.log.Log2;
import com.weibo.model.bean.WeiboStatus;

class StatusClickListener implements AdapterView.OnItemClickListener {
	final QQWeiboActivity activity;

	StatusClickListener(QQWeiboActivity pActivity) {
		activity = pActivity;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		try {
			Log2.debug(activity.TAG, "INDEX: " + position);
			// Positions are shifted by one, so position 1 is the first status. Position 0 gives
			// index -1, which throws and is only logged, as does a tap while statuses is null.
			WeiboStatus status = (WeiboStatus) activity.statuses.get(position - 1);

			Bundle bundle = new Bundle();
			bundle.putSerializable("STATUS", status);

			Intent intent = new Intent(activity, QQWeiboDetailActivity.class);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		} catch (Exception e) {
			Log2.error(activity.TAG, e.getMessage(), e);
		}
	}
}
