package com.mirito.nbrb.ui;

import com.handmark.pulltorefresh.library.d;
import com.handmark.pulltorefresh.library.j;
import com.mirito.nbrb.MyApplication;
import com.mirito.nbrb.ad.AdPosition;
import com.mirito.nbrb.ad.AdUrls;

class ArticleRefreshListener implements j {
	final ArticleActivity activity;

	ArticleRefreshListener(ArticleActivity a) {
		super();
		activity = a;
	}

	@Override
	public void a(d refreshView) {
		// Online, this reloads article body, status and comments, and reloads the banner ad only
		// when an ad source is set.
		if (MyApplication.isNetworkAvailable()) {
			new ArticleLoadTask(activity).execute(new String[0]);
			new ArticleStatusTask(activity).execute(new Void[0]);
			new CommentLoadTask(activity, this.activity.article.getId())
					.execute(new String[0]);
			if (activity.adSource != null) {
				activity.adView
						.setAdid(AdUrls.buildAdCode(
								activity.adSource,
								AdPosition.BANNER_DATAIL));
				activity.adView.loadAd();
			}
		} else {
			// With no network no task starts and only contentView.d() is called.
			this.activity.contentView.d();
		}
	}
}
