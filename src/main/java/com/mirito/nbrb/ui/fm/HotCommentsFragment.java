/*
 * Builds the hot comments page: an expandable pull-to-refresh list with a load-more footer, fed by
 * HotCommentAdapter from commentsByDate. All loading goes through loadComments, which starts a
 * LoadHotCommentsTask either for the latest day, after clearing every group, or for one given day
 * that is added to the days already held. The date, child-click and load-more listeners are each
 * given this fragment and work through its package-visible fields.
 */
package com.mirito.nbrb.ui.fm;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import com.hualong.framework.view.PullToRefreshExpandListView;
import com.mirito.nbrb.R;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The most popular comments of a day, grouped by date, newest first. The footer button adds the
 * day before the earliest one shown.
 */
public class HotCommentsFragment extends Fragment {

    final String TAG = getClass().getSimpleName();

    String defaultDate = null;
    String currentDate = null;
    List comments = null;
    /**
     * Date keys ("yyyyMMdd") in reverse order, so the newest day is the first group.
     */
    Map commentsByDate = new TreeMap(Collections.reverseOrder());
    HotCommentAdapter adapter;
    PullToRefreshExpandListView listView;
    View emptyView;
    Button moreButton;
    ProgressBar loadingProgress;

    /**
     * With replaceAll the groups are emptied and the task loads the latest day the server names;
     * otherwise the given day is added.
     */
    void loadComments(String date, boolean replaceAll) {
        if (replaceAll) {
            commentsByDate.clear();
            // Notifying right after clearing makes the list drop the old rows at once, without
            // waiting for the task.
            adapter.notifyDataSetChanged();
            new LoadHotCommentsTask(this).execute();
        } else {
            new LoadHotCommentsTask(this).execute(date);
        }
    }

    /**
     * Expands each group from 0 up to the current group count; groups added afterwards start
     * collapsed and need another call.
     */
    void expandGroups() {
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_comment_hot, null);
        listView = (PullToRefreshExpandListView) view.findViewById(R.id.fm_comment_list);
        emptyView = view.findViewById(R.id.fm_comment_loading);

        View footer = inflater.inflate(R.layout.loadmore, null);
        moreButton = (Button) footer.findViewById(R.id.btn_more);
        moreButton.setText(R.string.weather_and_hot_load_more);
        moreButton.setOnClickListener(new HotCommentDateListener(this));
        loadingProgress = (ProgressBar) footer.findViewById(R.id.progress);
        // Added before setAdapter; older Android releases reject footer views added after the
        // adapter is set.
        listView.addFooterView(footer);

        adapter = new HotCommentAdapter(getActivity());
        // The adapter shares this map, so later loads only need to change it and notify.
        adapter.setData(commentsByDate);
        listView.setAdapter(adapter);
        listView.setOnChildClickListener(new HotCommentChildClickListener(this));
        listView.setOnLoadMoreListener(new HotCommentLoadMoreListener(this));

        // Every new view starts from an empty map and the latest day; the date string is ignored
        // when replaceAll is true.
        loadComments("", true);
        return view;
    }
}
