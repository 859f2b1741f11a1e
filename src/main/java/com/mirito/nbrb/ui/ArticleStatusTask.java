/*
 * Fetches the comment count for activity.article in the background and updates the comment UI from
 * it. doInBackground calls fetchStatus, and onPostExecute passes the result to onStatusFetched.
 */
package com.mirito.nbrb.ui;

import android.os.AsyncTask;

import com.mirito.nbrb.api.CommentApi;
import com.mirito.nbrb.model.CommentNumberItem;
import com.mirito.nbrb.parser.ApiException;

class ArticleStatusTask extends AsyncTask
{
    final ArticleActivity activity;

    ArticleStatusTask(ArticleActivity a)
    {
        activity = a;
    }

    protected CommentNumberItem fetchStatus(Void params[])
    {
        String articleId = activity.article.getId();
        CommentNumberItem item = null;
        try
        {
            item = CommentApi.getCommentNumber(articleId);
        }
        catch (ApiException e) {
        	// An API failure leaves item null, which the UI step treats like zero comments.
        	; // do nothing
        }
        return item;
    }

    protected void onStatusFetched(CommentNumberItem item)
    {
        super.onPostExecute(item);
        // "-1" means comments are closed for this article
        if (item == null || item.getNumber() == null || "0".equals(item.getNumber()))
        {
            activity.updateCommentUi();

        } else
        if ("-1".equals(item.getNumber()))
        {
            // Only disableComments runs here, and updateCommentUi is not called.
            activity.disableComments();
        } else
        {
            // For a count such as "12", the text is stored before updateCommentUi refreshes the
            // view.
            activity.setCommentCount(item.getNumber());
            activity.updateCommentUi();
        }
    }

    protected void onPreExecute()
    {
        super.onPreExecute();
    }

	@Override
	protected Object doInBackground(Object ... params) {
		return fetchStatus((Void[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		onStatusFetched((CommentNumberItem)result);
	}
}
