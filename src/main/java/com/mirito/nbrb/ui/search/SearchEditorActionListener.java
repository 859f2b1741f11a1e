/*
 * Starts a search on every editor action from the keyword field, whatever the action id.
 */
package com.mirito.nbrb.ui.search;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;
    
    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.doSearch();
        // Returning false lets the default handling of the action run too.
        return false;
    }
}
