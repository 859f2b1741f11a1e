/*
 * Routes the choice from an image-source options dialog to the forum post activity: item 0
 * captures a new image and item 1 picks one from the gallery.
 */
package com.mirito.nbrb.ui.forum;

import android.content.DialogInterface;

@SuppressWarnings({ "rawtypes", "unchecked" })
class PostOptionsClickListener implements DialogInterface.OnClickListener {

	final ForumPostOrReplyActivity activity;

	PostOptionsClickListener(ForumPostOrReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any other index is ignored.
		switch (which) {
		case 0:
			activity.captureImage();
			break;
		case 1:
			activity.pickImageFromGallery();
			break;
		}
	}
}
