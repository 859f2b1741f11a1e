/*
 * Opens the article view from a tap on the grid. It passes all of the grid adapter's items, uses
 * the tapped position as the start index, sends no paper type and labels the view with the
 * hot-article origin string.
 */
package com.mirito.nbrb.ui.paper;

import android.view.View;
import android.widget.AdapterView;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.R;
import com.mirito.nbrb.ui.ArticleActivity;

class ArticleItemClickListener implements AdapterView.OnItemClickListener {

	final NewsActivity activity;

	ArticleItemClickListener(NewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		try {
			ArticleActivity.launch(activity, activity.gridAdapter.getItems(), position, null, activity.getString(R.string.article_origin_hot));
		} catch (Exception e) {
			Log2.error(activity.logTag, e.getMessage(), e);
		}
	}

}
