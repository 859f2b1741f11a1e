/*
 * Click handler for the back button that finishes the owning NewsActivity, closing the paper
 * screen.
 */
package com.mirito.nbrb.ui.paper;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final NewsActivity activity;

    CloseClickListener(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
