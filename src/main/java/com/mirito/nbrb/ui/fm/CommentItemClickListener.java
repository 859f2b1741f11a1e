/*
 * Opens the article behind a tapped comment row. The row's CommentItem gives its Article, which is
 * wrapped in a one-element list and handed to ArticleActivity at index 0, together with the owning
 * fragment's sourceId. A row whose article has an empty id opens nothing. Any exception from the
 * lookup or the launch is logged under the owner's TAG, so the list does not crash.
 */
package com.mirito.nbrb.ui.fm;

import android.view.View;
import android.widget.AdapterView;

import com.hualong.framework.log.Log2;
import com.hualong.framework.util.StringUtil;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.model.CommentItem;
import com.mirito.nbrb.ui.ArticleActivity;

import java.util.ArrayList;
import java.util.List;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
    final CommentListFragment owner;
    
    CommentItemClickListener(CommentListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int pos, long id) {
    	try{
	        CommentItem item = (CommentItem) parent.getItemAtPosition(pos);
	        Article article = item.getArticle();
	        if (!StringUtil.isEmpty(article.getId())) {
	            List<Article> articles = new ArrayList<Article>();
	            articles.add(article);
	            ArticleActivity.launch(owner.getActivity(), articles, 0, null, owner.sourceId);
	        }
    	}catch(Exception e){
    		Log2.error(owner.TAG, e.getMessage(), e);
    	}
    }
}
