/*
 * Loads one article by id off the UI thread and, on success, makes it the activity's only page.
 * doInBackground calls fetchArticle, and onPostExecute passes its result to onArticleFetched on
 * the UI thread.
 */
package com.mirito.nbrb.ui;

import android.os.AsyncTask;

import com.hualong.framework.log.Log2;
import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.api.NewspaperPageApi;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.parser.ApiException;

import java.util.ArrayList;

class ArticleInfoTask extends AsyncTask {
    final ArticleActivity activity;
    private String articleId;

    public ArticleInfoTask(ArticleActivity activity, String id)
    {
        this.activity = activity;
        articleId = id;
    }

    protected Article fetchArticle(Void params[])
    {
        Article article = null;
        try
        {
            article = NewspaperPageApi.getArticleContent(articleId);
        }
        catch (ApiException e)
        {
            // An API failure is logged and yields null, which the UI step reports with a toast
            // instead of showing an article.
            Log2.error(activity.TAG, "", e);
        }
        return article;
    }

    protected void onArticleFetched(Article article)
    {
        if (article != null)
        {
            activity.article = article;
            // The pages list is replaced by a one-element list and childIndex is reset to 0, so
            // later lookups of pages.get(childIndex) find this article; initData runs only after
            // these fields are set.
            activity.pages = new ArrayList();
            activity.pages.add(article);
            activity.childIndex = 0;
            activity.setTitleText("版面");
            activity.initData(true);
        } else
        {
            ToastUtil.show(activity.getString(0x7f0700d9));
        }
    }

	@Override
	protected Object doInBackground(Object... params) {
		return fetchArticle((Void[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		onArticleFetched((Article)result);
	}
}
