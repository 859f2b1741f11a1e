/*
 * Opens a tapped article image. It shows the picture album at this listener's position when the
 * current article has no media URL, and the media activity with that URL otherwise.
 */
package com.mirito.nbrb.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.model.Article;

class ImageClickListener implements OnClickListener {

	final ArticleActivity activity;

	private final int position;

	ImageClickListener(ArticleActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		Article article = (Article) this.activity.pages.get(this.activity.childIndex);
		if ((article.getMediaUrl() == null) || (article.getMediaUrl().length() == 0)) {
			try {
				Intent intent = new Intent(this.activity, ShowPicAlbum.class);
				// The album gets all of imagePaths plus the tapped index.
				intent.putExtra("picture_list", this.activity.imagePaths);
				intent.putExtra("picture_position", this.position);
				this.activity.startActivity(intent);
			} catch (Exception e) {
				// A failure to start the album is logged, and the click ends with nothing shown.
				Log2.error(this.activity.TAG, "error to show big image.", e);
				return;
			}
		} else {
			Intent intent = new Intent();
			intent.setClass(this.activity, MediaActivity.class);
			intent.putExtra("URL", article.getMediaUrl());
			this.activity.startActivity(intent);
		}
	}
}
