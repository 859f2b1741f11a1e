/* Working replacement of the framework's PullToRefreshExpandListView: an ExpandableListView that refreshes when pulled down past its header. */
package com.hualong.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * Holds exactly one header view of its own (the pull state row), before any header the app adds.
 */
public class PullToRefreshExpandListView extends ExpandableListView {

    private final PullHeader header;

    public PullToRefreshExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new PullHeader(context);
        addHeaderView(header.view, null, false);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        header.listener = listener;
    }

    /**
     * The listener is told when a scroll stops with the last row of the list shown.
     */
    public void setOnLoadMoreListener(final OnLoadMoreListener listener) {
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
                    listener.onLoadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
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
