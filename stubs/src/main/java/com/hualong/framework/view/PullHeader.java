/* Part of the working replacement of the framework's pull-to-refresh lists: the one header row they add, and its pull gesture. */
package com.hualong.framework.view;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

class PullHeader {

    private static final int PULL = 0;
    private static final int RELEASE = 1;
    private static final int REFRESHING = 2;

    final TextView view;
    /** How far the header must be pulled open to refresh. */
    private final int height;
    OnRefreshListener listener;
    private int state;
    /** Where the pull started, or -1 while the list is not pulled. */
    private float startY = -1;

    PullHeader(Context context) {
        view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        height = (int) (50 * context.getResources().getDisplayMetrics().density);
        reset();
    }

    /**
     * Follows a touch on the list; atTop tells whether the list shows its first row.
     */
    void onTouchEvent(MotionEvent event, boolean atTop) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            startY = atTop ? event.getY() : -1;
            break;
        case MotionEvent.ACTION_MOVE:
            if (state == REFRESHING) {
                break;
            }
            if (startY < 0) {
                startY = atTop ? event.getY() : -1;
                break;
            }
            int pulled = Math.max((int) (event.getY() - startY) / 2, 0);
            setState(pulled >= height ? RELEASE : PULL, pulled);
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            startY = -1;
            if (state == RELEASE) {
                setState(REFRESHING, height);
                if (listener != null) {
                    listener.onRefresh();
                }
            } else if (state == PULL) {
                reset();
            }
            break;
        }
    }

    void reset() {
        setState(PULL, 0);
    }

    private void setState(int state, int shown) {
        this.state = state;
        view.setText(state == PULL ? "下拉刷新" : state == RELEASE ? "松开刷新" : "正在刷新…");
        // a list lays a header of height 0 out at its full height: the text's own height is set
        view.setHeight(shown);
    }
}
