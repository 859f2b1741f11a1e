package com.mirito.nbrb.ui.search;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    final SearchActivity activity;
    
    LoadMoreClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The page number advances before the task starts, because the task reads activity.page. A
        // failed load steps it back.
        activity.page++;
        activity.task = new SearchTask(activity);
        activity.task.execute(new String[0]);
    }
}
