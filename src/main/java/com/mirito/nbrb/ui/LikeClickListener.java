/*
 * On a click, starts LikeTask to add a hit to one comment. The list position and the comment are
 * fixed when the row's listener is built.
 */
package com.mirito.nbrb.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.mirito.nbrb.model.CommentItem;

class LikeClickListener implements OnClickListener {
    final ArticleActivity activity;
    private final int position;
    private final CommentItem comment;

    LikeClickListener(ArticleActivity activity, int position, CommentItem comment)
    {
        this.activity = activity;
        this.position = position;
        this.comment = comment;
    }

    public void onClick(View v)
    {
        new LikeTask(activity, position, comment).execute(new Void[0]);
    }
}
