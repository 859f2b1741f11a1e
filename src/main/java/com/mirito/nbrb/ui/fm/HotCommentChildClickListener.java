/*
 * Opens the article of a tapped hot comment in the expandable list. The group position gives a
 * date key from the owner's adapter, and that key selects the day's list in commentsByDate. The
 * child position then picks the comment, whose Article is launched alone with a fixed source
 * label. Errors are logged, and the click is always reported as handled.
 */
package com.mirito.nbrb.ui.fm;

import android.view.View;
import android.widget.ExpandableListView;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.model.CommentItem;
import com.mirito.nbrb.ui.ArticleActivity;

import java.util.ArrayList;
import java.util.List;

class HotCommentChildClickListener implements
        ExpandableListView.OnChildClickListener {

    final HotCommentsFragment owner;
    
    HotCommentChildClickListener(HotCommentsFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view,
            int groupPosition, int childPosition, long id) {
    	try{
	        String key = (String) owner.adapter.getGroup(groupPosition);
	        List children = (List) owner.commentsByDate.get(key);
	        Article article = ((CommentItem) children.get(childPosition)).getArticle();
	        List<Article> list = new ArrayList<Article>();
	        list.add(article);
	        
	        ArticleActivity.launch(owner.getActivity(), list, 0, null, "最热评论");
    	}catch(Exception ex){
    		Log2.error(owner.TAG, ex.getMessage(), ex);
    	}
        return true;
    }

}
