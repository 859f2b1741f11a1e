/* Working replacement of the framework's PullToRefreshListView: a ListView that refreshes when pulled down past its header. */
package com.hualong.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * Holds exactly one header view of its own (the pull state row), before any header the app adds.
 */
public class PullToRefreshListView extends ListView {

    private final PullHeader header;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new PullHeader(context);
        addHeaderView(header.view, null, false);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        header.listener = listener;
    }

    /**
     * Closes the header after a refresh.
     */
    public void onRefreshComplete() {
        header.reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        header.onTouchEvent(event, getFirstVisiblePosition() == 0);
        return super.onTouchEvent(event);
    }
}
