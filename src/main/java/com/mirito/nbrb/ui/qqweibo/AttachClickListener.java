/*
 * Serves both as the click listener of the write page's picture buttons and as the item listener
 * of the picture source dialog it opens, passing the choice on to the activity's captureImage or
 * pickImage.
 */
package com.mirito.nbrb.ui.qqweibo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.mirito.nbrb.R;

/**
 * The picture buttons of the write page: face_btn drops the attached picture; image_btn and the
 * preview offer to take a photo or pick one from the gallery.
 */
class AttachClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
	final QQWeiboWriteActivity activity;

	AttachClickListener(QQWeiboWriteActivity pActivity) {
		activity = pActivity;
	}

	public void onClick(View v) {
		if (v.getId() == R.id.face_btn) {
			activity.imageFile = null;
			activity.bitmap = null;
			activity.imagePreview.setVisibility(View.GONE);
		} else {
			new AlertDialog.Builder(activity).setItems(R.array.forum_picker_options, this)
					.setNegativeButton(android.R.string.cancel, null).show();
		}
	}

	public void onClick(DialogInterface dialog, int which) {
		// Item 0 is the camera and item 1 the gallery, so the order of forum_picker_options must
		// match these indices.
		if (which == 0) {
			activity.captureImage();
		} else if (which == 1) {
			activity.pickImage();
		}
	}
}
