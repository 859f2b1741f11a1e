/*
 * Loads one issue on a worker thread and reports progress to the activity's handler as message
 * codes. It fetches the page list, caches it and sends 1, then fetches each page's articles,
 * inserts ads, and sends 2 with each page's group index. It then sends 3 if the activity is
 * resumed, or 4 when the page list failed, between 100 at the start and 200 at the end.
 */
package com.mirito.nbrb.ui.paper;

import android.os.Message;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.api.NewspaperApi;
import com.mirito.nbrb.model.ArticlePage;

import java.util.Iterator;
import java.util.List;

class PaperListLoader implements Runnable {

	final NewsActivity activity;
	private final String date;

	PaperListLoader(NewsActivity activity, String date) {
		this.activity = activity;
		this.date = date;
	}

	@Override
	public void run() {
		activity.handler.sendEmptyMessage(100);
		List pages = null;
		try {
			pages = NewspaperApi.getPageList(activity.paperType, date);
		} catch (Exception e) {
			Log2.error(activity.logTag, e.getMessage(), e);
		}
		if (pages != null) {
			PaperCache.putPages(activity.paperType, pages);
			// activity.date is updated only once a page list exists, so a failed load keeps the
			// previous date.
			activity.date = date;
			activity.handler.sendEmptyMessage(1);

			int count = 0;
			int pos = 0;
			Iterator i = pages.iterator();
			while (i.hasNext()) {
				try {
					ArticlePage p = (ArticlePage) i.next();
					List articles = NewspaperApi.getPageListIpad(activity.paperType, date, p.getId());
					p.setArticles(articles);

					// an ad goes after every 10 or more articles, never after the last page
					if ((count += articles.size()) >= 10 && i.hasNext()) {
						count = 0;
						p.getArticles().add(activity.bottomAd);
					}

					Message msg = Message.obtain();
					msg.what = 2;
					msg.arg1 = pos++;
					activity.handler.sendMessage(msg);
				} catch (Exception e) {
					Log2.error(activity.logTag, e.getMessage(), e);
					// the failed page keeps its group, so the later pages keep theirs
					pos++;
				}
			}

			if (activity.isResumed) {
				activity.handler.sendEmptyMessage(3);
			}
		} else {
			activity.handler.sendEmptyMessage(4);
		}
		activity.handler.sendEmptyMessage(200);
	}
}
