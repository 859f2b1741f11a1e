package com.mirito.nbrb.ui.qqweibo;

import android.view.View;
import android.widget.AdapterView;

class StatusLongClickListener implements AdapterView.OnItemLongClickListener {
	final QQWeiboActivity activity;

	StatusLongClickListener(QQWeiboActivity pActivity) {
		activity = pActivity;
	}

	public boolean onItemLongClick(AdapterView arg0, View arg1, int arg2,
			long arg3) {
		return true;
	}
}
