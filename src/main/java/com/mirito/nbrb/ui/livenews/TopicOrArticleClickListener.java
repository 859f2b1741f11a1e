package com.mirito.nbrb.ui.livenews;

import android.content.Intent;
import android.view.View;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.ui.ArticleActivity;

/**
 * Opens the headline under the banner's current page. It goes by the pager's current item, not by
 * the clicked view, so contentView is never read.
 */
class TopicOrArticleClickListener implements ItemClickListener {

	final LiveNewsFragment fragment;
	
	TopicOrArticleClickListener(LiveNewsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(View contentView) {
		try {
			int position = fragment.bannerPager.getCurrentItem();
			// headlineList holds only headlines. An ad page appended after them sits at index
			// headlineList.size(), so get throws there, the catch below logs it, and nothing opens.
			Article article = (Article) fragment.headlineList.get(position);
			if (article.isTopic()) {
				Intent intent = new Intent(fragment.getActivity(), TopicActivity.class);
				intent.putExtra("EXTRA_TOPIC_ID", article.getTopicId());
				fragment.startActivity(intent);
			} else {
				// Passes the whole headline list plus an index, not the single article.
				ArticleActivity.launch(fragment.getActivity(), fragment.headlineList, position, fragment.category.getCacheKey(), fragment.category.getTitle());
			}
		} catch (Exception e) {
			Log2.error(fragment.tag, "", e);
		}
	}
}
