/*
 * Updates the write page's counter after every edit, using the edit text's current length; the
 * before-change and on-change callbacks are left empty.
 */
package com.mirito.nbrb.ui.qqweibo;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many of the 140 characters of a status remain.
 */
class CountTextWatcher implements TextWatcher {
	final QQWeiboWriteActivity activity;

	CountTextWatcher(QQWeiboWriteActivity pActivity) {
		activity = pActivity;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		// Example: 25 characters typed show 115.
		activity.countText.setText(String.valueOf(140 - activity.editText.getText().length()));
	}
}
