/*
 * Loads the comments for one article id in the background and hands at most twenty of them to the
 * activity for rendering. doInBackground calls fetchComments, and onPostExecute passes the list to
 * onCommentsFetched, which sets the count label, stores activity.comments and calls
 * renderComments.
 */
package com.mirito.nbrb.ui;

import android.os.AsyncTask;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.api.CommentApi;

import java.util.List;

class CommentLoadTask extends AsyncTask {
    final ArticleActivity activity;
    private String articleId;

    public CommentLoadTask(ArticleActivity activity, String id)
    {
        this.activity = activity;
        articleId = id;
    }

    protected List fetchComments(String params[])
    {
        List list = null;
        try
        {
            // Comments are requested with the "Hits" and "0" arguments of getComments; any
            // exception is logged and yields null.
            list = CommentApi.getComments(articleId, "Hits", "0");
        }
        catch (Exception e)
        {
        	Log2.error(activity.TAG, e.getMessage(), e);
        }
        return list;
    }

    protected void onCommentsFetched(List commentList)
    {
        super.onPostExecute(commentList);
        if (commentList != null)
        {
            if (commentList.size() > 0)
            {
                // A non-empty list picks this label resource, and an empty list picks the other
                // one.
                activity.commentCountView.setText(0x7f070047);
            } else
            {
                activity.commentCountView.setText(0x7f070048);
            }
            List list;
            // show at most the first 20 comments
            if (commentList.size() > 20)
            {
                // subList is a view backed by the fetched list, not a copy; with 35 comments, list
                // holds indices 0 to 19.
                list = commentList.subList(0, 20);
            } else
            {
                list = commentList;
            }
            activity.comments = list;
            activity.renderComments();
            return;
        } else
        {
            // On a failed fetch only the label changes, and activity.comments and the rendered
            // comments stay as they were.
            activity.commentCountView.setText(0x7f070048);
            return;
        }
    }

    protected void onPreExecute()
    {
        super.onPreExecute();
    }

	@Override
	protected Object doInBackground(Object ... params) {
		return fetchComments((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		onCommentsFetched((List)result);
	}
}
