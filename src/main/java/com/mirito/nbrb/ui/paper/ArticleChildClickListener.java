/*
 * Opens the article view when a child row of the expandable paper list is tapped. It passes that
 * page's articles with ad rows removed and uses the tapped child index as the start position.
 */
package com.mirito.nbrb.ui.paper;

import android.view.View;
import android.widget.ExpandableListView;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.ad.AdView;
import com.mirito.nbrb.model.ArticlePage;
import com.mirito.nbrb.ui.ArticleActivity;

import java.util.Iterator;

class ArticleChildClickListener implements ExpandableListView.OnChildClickListener {

	final NewsActivity activity;

	ArticleChildClickListener(NewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		try {
			ArticlePage p = (ArticlePage) activity.papers.get(groupPosition);
			ArticlePage newPage = new ArticlePage(p);

			// ads are only shown in the list, not in the article view
			Iterator it = newPage.getArticles().iterator();
			while (it.hasNext()) {
				if (it.next() instanceof AdView) {
					it.remove();
				}
			}
			ArticleActivity.launch(activity, newPage.getArticles(), childPosition, activity.paperType, newPage.getTitle());
		} catch (Exception e) {
			Log2.error(activity.logTag, e.getMessage(), e);
		}
		// Returns true whether or not the launch succeeded, so the tap always counts as handled.
		return true;
	}

}
