/*
 * Click listener bound to one ArticleActivity that forwards every tap to its openComments method.
 */
package com.mirito.nbrb.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * A tap on the comment count opens the article's comments screen.
 */
class CommentCountClickListener implements OnClickListener {
    final ArticleActivity activity;

    CommentCountClickListener(ArticleActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.openComments();
    }
}
