/*
 * Opens a tapped topic article in ArticleActivity with the topic's whole article list, after
 * recording the article as read and redrawing the list.
 */
package com.mirito.nbrb.ui.livenews;

import android.view.View;
import android.widget.AdapterView;

import com.mirito.nbrb.R;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.ui.ArticleActivity;

class TopicItemClickListener implements AdapterView.OnItemClickListener {

	final TopicActivity activity;

	TopicItemClickListener(TopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Taps made before the topic has loaded are ignored.
		if (activity.topic != null) {

			// List positions include the one header row, so position 1 is the first article.
			int adjustPosition = position
					- activity.listView.getHeaderViewsCount();

			ReadRecord.markRead(activity, ((Article) activity.topic.getArticles()
					.get(adjustPosition)).getId());
			activity.adapter.setItems(activity.topic.getArticles());
			activity.adapter.notifyDataSetChanged();

			ArticleActivity.launch(activity, activity.topic.getArticles(),
					adjustPosition, null, activity.getString(R.string.actill));
		}
	}

}
