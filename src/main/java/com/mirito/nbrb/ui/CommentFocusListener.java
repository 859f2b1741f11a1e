/*
 * On a click, opens the comment input unless comments are closed for the article; if they are
 * closed, it shows a toast and stops.
 */
package com.mirito.nbrb.ui;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import com.hualong.framework.view.ToastUtil;

class CommentFocusListener implements OnClickListener {
    final ArticleActivity articleActivity;

    CommentFocusListener(ArticleActivity activity)
    {
    	articleActivity = activity;
    }

    public void onClick(View v)
    {
        if (articleActivity.commentClosed)
        {
            ToastUtil.show(articleActivity.getString(0x7f07004c));
            return;
        } else
        {
            articleActivity.showCommentInput();
            // Focus is requested before the keyboard is shown, since the input method works on the
            // focused view; SHOW_FORCED asks for the soft keyboard even without an explicit user
            // request.
            articleActivity.commentInput.requestFocus();
            ((InputMethodManager)articleActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(articleActivity.commentInput, InputMethodManager.SHOW_FORCED);
            return;
        }
    }
}
