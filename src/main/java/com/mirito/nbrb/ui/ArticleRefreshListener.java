/*
 * On pull-to-refresh, reloads the article body, its comment status and its comments through three
 * separate tasks, and reloads the detail banner ad when the activity has a category. The tasks run
 * independently and each one updates the activity on its own; ArticleLoadTask completes the
 * refresh indicator.
 */
package com.mirito.nbrb.ui;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirito.nbrb.MyApplication;
import com.mirito.nbrb.ad.AdPosition;
import com.mirito.nbrb.ad.AdUrls;

class ArticleRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
	final ArticleActivity activity;

	ArticleRefreshListener(ArticleActivity a) {
		super();
		activity = a;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		if (MyApplication.isNetworkAvailable()) {
			new ArticleLoadTask(activity).execute(new String[0]);
			new ArticleStatusTask(activity).execute(new Void[0]);
			new CommentLoadTask(activity, this.activity.article.getId())
					.execute(new String[0]);
			if (activity.category != null) {
				activity.adView
						.setAdid(AdUrls.buildAdCode(
								activity.category,
								AdPosition.BANNER_DATAIL));
				activity.adView.load();
			}
		} else {
			// With no network no task starts and only the refresh is completed.
			this.activity.scrollView.onRefreshComplete();
		}
	}
}
