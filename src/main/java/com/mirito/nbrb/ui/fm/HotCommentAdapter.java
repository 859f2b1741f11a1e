/*
 * Feeds the hot comments expandable list from the date-keyed map that HotCommentsFragment passes
 * in through setData. Each key becomes a group header showing a compact date with its weekday, and
 * that key's list of CommentItems becomes the child rows, drawn by ItemAdapter.bind. The adapter
 * keeps a reference to the map it was given, so the fragment changes that map and then calls
 * notifyDataSetChanged.
 */
package com.mirito.nbrb.ui.fm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.mirito.nbrb.R;
import com.mirito.nbrb.model.CommentItem;
import com.mirito.nbrb.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Groups are the date keys of the map in its order; children are that day's CommentItems.
 */
class HotCommentAdapter extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * Null until setData is called; getGroupCount then reports 0, so the list asks for no groups.
     */
    private Map data;

    HotCommentAdapter(Context context) {
        this.context = context;
    }

    void setData(Map data) {
        this.data = data;
    }

    private List children(int groupPosition) {
        // Each value in the map must be a List of CommentItem, because getChildView casts the
        // children to CommentItem.
        return (List) data.get(getGroup(groupPosition));
    }

    @Override
    public int getGroupCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Copies the key set into a new list on every call to find the key at a position, so each
        // lookup costs time linear in the number of days; positions follow the map's iteration
        // order.
        return new ArrayList(data.keySet()).get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; hasStableIds returns false, so the list does not rely on them
        // across data changes.
        return groupPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children(groupPosition).size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses a recycled header row when one is given, else inflates rank_group; the title is
        // set every time, so a reused row never keeps an old date.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.rank_group, null);
        ((TextView) view.findViewById(R.id.group_title))
                .setText(CommonUtils.formatCompactDateWithWeek((String) getGroup(groupPosition)));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.fm_comment_item, null);
        // The child row is filled on every call, so a recycled row shows the new comment.
        ItemAdapter.bind(view, (CommentItem) getChild(groupPosition, childPosition));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
