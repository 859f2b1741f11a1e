/*
 * Watcher tied to one CommentActivityGroup that reads its submitButton directly after every edit;
 * the other two callbacks do nothing.
 */
package com.mirito.nbrb.ui.comment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the comment input: the submit button is enabled only while there is text.
 */
class CommentTextWatcher implements TextWatcher {

	final CommentActivityGroup activity;

	CommentTextWatcher(CommentActivityGroup activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Whitespace-only text trims to length 0, so it leaves the button disabled.
		activity.submitButton.setEnabled(s.toString().trim().length() > 0);
	}
}
