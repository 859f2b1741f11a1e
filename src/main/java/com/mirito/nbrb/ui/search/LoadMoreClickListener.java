package com.mirito.nbrb.ui.search;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    final SearchActivity activity;
    
    LoadMoreClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The page number advances before the task starts, because the task reads activity.page.
        activity.page++;
        new SearchTask(activity).execute(new String[0]);
    }
}
