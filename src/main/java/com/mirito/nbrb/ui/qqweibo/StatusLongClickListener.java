/*
 * Consumes every long press on a status without doing anything, because it always returns true.
 */
package com.mirito.nbrb.ui.qqweibo;

import android.view.View;
import android.widget.AdapterView;

class StatusLongClickListener implements AdapterView.OnItemLongClickListener {
	final QQWeiboActivity activity;

	StatusLongClickListener(QQWeiboActivity pActivity) {
		activity = pActivity;
	}

	public boolean onItemLongClick(AdapterView parent, View view, int position,
			long id) {
		return true;
	}
}
