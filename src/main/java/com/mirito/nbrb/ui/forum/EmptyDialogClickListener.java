/*
 * Dialog click handler whose onClick does nothing, for a dialog button that needs a listener but
 * no action of its own.
 */
package com.mirito.nbrb.ui.forum;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {

	final ForumPostOrReplyActivity activity;

	EmptyDialogClickListener(ForumPostOrReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
