/*
 * Builds the video grid's items in the background. It takes the cached newspaper pages, or, if the
 * cache is empty, fetches today's page list and each page's articles, then keeps every Article
 * whose image URL is not empty. onPreExecute shows the fragment's progress bar, and onPostExecute
 * hides it and hands the list, which may be null, to the adapter. Errors are logged, and whatever
 * was gathered up to that point is shown.
 */
package com.mirito.nbrb.ui.video;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.log.Log2;
import com.hualong.framework.util.StringUtil;
import com.mirito.nbrb.api.NewspaperApi;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.model.ArticlePage;
import com.mirito.nbrb.ui.paper.PaperCache;
import com.mirito.nbrb.util.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

class VideoLoadTask extends AsyncTask<Void, Void, List> {
    final VideoGridFragment fragment;

    VideoLoadTask(VideoGridFragment fragment) {
        this.fragment = fragment;
    }

    private List loadTodayItems() {
        // Today's date, formatted by CommonUtils, names the issue to fetch.
        String today = CommonUtils.formatDateCompact(Calendar.getInstance().getTime());
        List pages = NewspaperApi.getPageList("nbrb", today);
        Iterator pageIterator = pages.iterator();
        while (pageIterator.hasNext()) {
            // A failure on one page leaves its articles unset and moves on to the next, so the
            // returned list still holds every page.
            try {
                ArticlePage page = (ArticlePage) pageIterator.next();
                List articles = NewspaperApi.getPageListIpad("nbrb", today, page.getId());
                page.setArticles(articles);
            } catch (Exception ex) {
            }
        }
        return pages;
    }

    protected List loadVideos(Void... params) {
        List pages = null;
        List pageList = null;
        // stays null until the pages are loaded, so an early failure returns null
        // and a failure while collecting returns what was collected so far
        List videoList = null;
        try {
            pageList = PaperCache.getPages("nbrb");
            if (pageList == null || pageList.size() == 0) {
                pages = loadTodayItems();
            } else {
                pages = pageList;
            }
            // Returning null still reaches showVideos, which passes null on to the adapter.
            if (pages == null) {
                return null;
            }
            videoList = new ArrayList();
            Iterator pageIterator = pages.iterator();
            while (pageIterator.hasNext()) {
                ArticlePage articlePage = (ArticlePage) pageIterator.next();
                List items = articlePage.getArticles();
                if (items == null) {
                    continue;
                }
                Iterator itemIterator = items.iterator();
                while (itemIterator.hasNext()) {
                    Object item = itemIterator.next();

                    // Items that are not an Article, or have no image URL, are skipped; for
                    // example, a page of 10 articles of which 3 have images adds 3.
                    if (item instanceof Article) {
                        Article article = (Article) item;
                        String imageUrl = article.getImageUrl();
                        if (StringUtil.isNotEmpty(imageUrl)) {
                            videoList.add(article);
                        }
                    }
                }
            }
            return videoList;
        } catch (Exception ex) {
            Log2.error(fragment.tag, "", ex);
        }
        return videoList;
    }

    protected void showVideos(List items) {
        super.onPostExecute(items);
      
        // Runs on the UI thread after any load, so the bar is hidden whether or not anything was
        // found.
        fragment.progressBar.setVisibility(View.GONE);
        fragment.adapter.setItems(items);
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    protected List doInBackground(Void... params) {
        return loadVideos(params);
    }

    @Override
    protected void onPostExecute(List result) {
        showVideos(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        fragment.progressBar.setVisibility(View.VISIBLE);
    }
}
