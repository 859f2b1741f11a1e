/*
 * Starts ShowPicAlbum with a one-item picture list holding the status image url, and position 0 so
 * the album opens on that picture.
 */
package com.mirito.nbrb.ui.qqweibo;

import android.content.Intent;
import android.view.View;

import com.mirito.nbrb.ui.ShowPicAlbum;

/**
 * Opens the picture of the status large in the picture album.
 */
class ImageClickListener implements View.OnClickListener {
	final QQWeiboDetailActivity activity;

	ImageClickListener(QQWeiboDetailActivity pActivity) {
		activity = pActivity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, ShowPicAlbum.class);
		intent.putExtra("picture_list", new String[] { activity.status.getImageUrl() });
		intent.putExtra("picture_position", 0);
		activity.startActivity(intent);
	}
}
