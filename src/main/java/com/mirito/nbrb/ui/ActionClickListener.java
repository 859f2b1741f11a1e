/*
 * Hides the article activity's action views on any click by calling hideActions on the activity
 * passed in at construction.
 */
package com.mirito.nbrb.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class ActionClickListener implements OnClickListener {
    final ArticleActivity activity;

    ActionClickListener(ArticleActivity a)
    {
        activity = a;
    }

    public void onClick(View v)
    {
        activity.hideActions();
    }
}
