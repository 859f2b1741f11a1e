/*
 * Handles the cancel button of the favorite delete dialog for FavoriteActivity by cancelling the
 * dialog without touching the favorites list.
 */
package com.mirito.nbrb.ui.comment;

import android.content.DialogInterface;

class FavoriteDeleteCancelListener implements DialogInterface.OnClickListener {

	final FavoriteActivity activity;

	FavoriteDeleteCancelListener(FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only closes the dialog; the favorite stays.
		dialog.cancel();
	}
}
