/*
 * Handles the footer's load-more button in the hot comments list by requesting the day before the
 * fragment's currentDate.
 */
package com.mirito.nbrb.ui.fm;

import android.view.View;

import com.mirito.nbrb.util.CommonUtils;

class HotCommentDateListener implements View.OnClickListener {

    final HotCommentsFragment owner;

    HotCommentDateListener(HotCommentsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Adds the day before the one loaded last, keeping the days already shown.
        if (owner.currentDate != null) {
            owner.loadComments(CommonUtils.previousDay(owner.currentDate), false);
        }
    }
}
