/*
 * Click handler for the article screen that reloads the article unless a load is already running.
 */
package com.mirito.nbrb.ui;

import android.view.View;

import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.R;

class ArticleClickListener implements View.OnClickListener {
    final ArticleActivity owner;

    ArticleClickListener(ArticleActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // While owner.loading is set, a click only shows a toast, so repeated taps cannot start
        // overlapping reloads.
        if (owner.loading) {
            ToastUtil.show(owner.getString(R.string.article_loading));
        } else {
            owner.reload();
        }
    }
}
