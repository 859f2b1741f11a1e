/*
 * Switches the paper screen among its three tabs: expand and collapse show the list container with
 * every group opened or closed, while archive hides the list and shows the image grid. The grid
 * contents are rebuilt from PaperCache each time the archive tab is checked.
 */
package com.mirito.nbrb.ui.paper;

import android.view.View;
import android.widget.RadioGroup;

import com.mirito.nbrb.R;

class TabCheckListener implements RadioGroup.OnCheckedChangeListener {

    final NewsActivity activity;

    TabCheckListener(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
        case R.id.tab_expand:
            activity.expandAll();
            activity.listContainer.setVisibility(View.VISIBLE);
            activity.gridView.setVisibility(View.INVISIBLE);
            break;
        case R.id.tab_collapse:
            activity.collapseAll();
            activity.listContainer.setVisibility(View.VISIBLE);
            activity.gridView.setVisibility(View.INVISIBLE);
            break;
        case R.id.tab_archive:
            activity.listContainer.setVisibility(View.INVISIBLE);
            activity.gridView.setVisibility(View.VISIBLE);
            activity.updateGridData();
            break;
        }
    }

}
