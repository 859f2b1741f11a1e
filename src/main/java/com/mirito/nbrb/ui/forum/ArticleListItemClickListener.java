/*
 * Opens the detail screen for a tapped thread in the forum list: the row's ThreadRankItem is read
 * back through the list's adapter and its id goes to ForumArticleDetailActivity as an extra.
 */
package com.mirito.nbrb.ui.forum;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mirito.nbrb.model.ThreadRankItem;

class ArticleListItemClickListener implements AdapterView.OnItemClickListener {
	final ForumArticleListActivity activity;
	
	ArticleListItemClickListener(ForumArticleListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A position with no item, such as when the adapter has no list, gives null and opens
		// nothing.
		ThreadRankItem item = (ThreadRankItem) parent.getItemAtPosition(position);
		if (item != null) {
			Intent intent = new Intent(activity, ForumArticleDetailActivity.class);
			intent.putExtra("com.mirito.nbrb.forum_article_id", item.getId());
			activity.startActivity(intent);
		}
	}
}
