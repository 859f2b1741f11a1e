/*
 * Opens a tapped favorite in ArticleActivity, passing the whole favorites list, the index within
 * it, the source tag "fav" and the favorite tab title.
 */
package com.mirito.nbrb.ui.comment;

import android.view.View;
import android.widget.AdapterView;

import com.mirito.nbrb.R;
import com.mirito.nbrb.ui.ArticleActivity;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener {

	final FavoriteActivity activity;

	FavoriteItemClickListener(FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Opens the tapped favorite within the whole list; header rows are not favorites.
		int index = position - activity.listView.getHeaderViewsCount();
		// Skips taps made before the list has loaded and taps on rows whose positions fall outside
		// the list.
		if (activity.favorites != null && index >= 0 && index < activity.favorites.size()) {
			ArticleActivity.launch(activity, activity.favorites, index, "fav",
					activity.getString(R.string.tab_title_favorite));
		}
	}
}
