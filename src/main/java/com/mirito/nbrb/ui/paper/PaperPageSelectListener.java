/*
 * Opens the article view from the recommended-page pager. It ignores the position and list it is
 * given and uses the pager's current item as the start index into papersCache, labelled with the
 * paper origin string.
 */
package com.mirito.nbrb.ui.paper;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.R;
import com.mirito.nbrb.ui.ArticleActivity;

import java.util.List;

class PaperPageSelectListener implements OnPaperClickListener {

	final NewsActivity activity;

	PaperPageSelectListener(NewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPaperClick(int position, List pages) {
		try {
			position = activity.pager.getCurrentItem();
			ArticleActivity.launch(activity, activity.papersCache, position, 
					activity.paperType, activity.getString(R.string.article_origin_paper));
		} catch (Exception e) {
			Log2.error(activity.logTag, "", e);
		}
	}

}
