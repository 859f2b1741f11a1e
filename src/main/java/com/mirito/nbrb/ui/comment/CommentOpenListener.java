/*
 * Handles taps in the My comment list by opening the tapped comment's article in ArticleActivity,
 * as a one-item list at index 0 titled with the mine tab string.
 */
package com.mirito.nbrb.ui.comment;

import android.view.View;
import android.widget.AdapterView;

import com.hualong.framework.log.Log2;
import com.hualong.framework.util.StringUtil;
import com.mirito.nbrb.R;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.model.CommentItem;
import com.mirito.nbrb.ui.ArticleActivity;

import java.util.ArrayList;
import java.util.List;

class CommentOpenListener implements AdapterView.OnItemClickListener {
	
	final CommentActivity activity;
	
	CommentOpenListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		try{
			CommentItem comment = (CommentItem) parent.getItemAtPosition(position);
			Article article = comment.getArticle();
			// A comment whose article has an empty id opens nothing; any exception during the
			// lookup is logged and the tap is ignored.
			if (!StringUtil.isEmpty(article.getId())) {
				List articleList = new ArrayList();
				articleList.add(article);
				ArticleActivity.launch(activity, articleList, 0,
						"comment",
						activity.getString(R.string.tab_title_mine));
			}
		} catch(Exception e) {
			Log2.error(activity.tag, e.getMessage(), e);
		}
	}
}
