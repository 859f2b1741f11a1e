/*
 * On a click with a network connection, starts FavoriteTask for the article currently shown;
 * without a network the click does nothing.
 */
package com.mirito.nbrb.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.mirito.nbrb.MyApplication;
import com.mirito.nbrb.model.Article;

class FavoriteClickListener implements OnClickListener {
	final ArticleActivity activity;

	FavoriteClickListener(ArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!MyApplication.isNetworkAvailable())
			return;
		// Uses the article currently shown, at childIndex.
		Article article = (Article) this.activity.pages.get(this.activity.childIndex);
		// FavoriteTask decides from activity.favoriteStatus whether to add or remove the favorite.
		new FavoriteTask(this.activity, article.getId()).execute();
	}
}
