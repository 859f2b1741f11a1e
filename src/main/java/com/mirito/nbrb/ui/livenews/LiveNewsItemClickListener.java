/*
 * Opens whatever was tapped in a category list: topics go to TopicActivity by topic id, and other
 * articles go to ArticleActivity with the fragment's full article list. In both cases the item is
 * first recorded as read and the list is redrawn.
 */
package com.mirito.nbrb.ui.livenews;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.ui.ArticleActivity;

class LiveNewsItemClickListener implements AdapterView.OnItemClickListener {

	final LiveNewsFragment fragment;

	LiveNewsItemClickListener(LiveNewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		try {
			Article article = (Article) parent.getItemAtPosition(position);
			ReadRecord.markRead(fragment.getActivity(), article.getId());
			fragment.adapter.notifyDataSetChanged();
			if (article.isTopic()) {
				Intent intent = new Intent(fragment.getActivity(),
						TopicActivity.class);
				intent.putExtra("EXTRA_TOPIC_ID", article.getTopicId());
				fragment.startActivity(intent);

			} else {
				// The row position is first moved past the header rows and then turned into an
				// index that counts articles only and skips inserted ad rows, so it lines up with
				// newsList.
				int adjustPosition = position
						- fragment.listView.getHeaderViewsCount();
				adjustPosition = fragment.adapter
						.countArticlesBefore(adjustPosition);
				ArticleActivity.launch(fragment.getActivity(), fragment.newsList,
						adjustPosition,
						fragment.category.getCacheKey(), fragment.category.getTitle());
			}
		} catch (Exception e) {
			// Any failure is logged and the tap does nothing further, for example a
			// ClassCastException when the tapped row is not an Article.
			Log2.error(fragment.tag, e.getMessage(), e);
		}
	}

}
