/*
 * Hides the article actions when a touch ends; returning false leaves the touch to the view's
 * normal handling, so scrolls and clicks still work.
 */
package com.mirito.nbrb.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class TouchUpListener implements OnTouchListener {
    final ArticleActivity activity;

    TouchUpListener(ArticleActivity a)
    {
        activity = a;
    }

    public boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            activity.hideActions();
        }
        return false;
    }
}
