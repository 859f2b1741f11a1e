/*
 * Adapts a list of CommentItems for the comment lists, using two row types so recycled views never
 * mix the empty row with a comment row. Counts, items and view types all depend on isEmpty, which
 * looks at the real item count, while getCount may add the placeholder row. The static bind is
 * shared with HotCommentAdapter, so both lists fill fm_comment_item rows the same way.
 */
package com.mirito.nbrb.ui.fm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mirito.nbrb.R;
import com.mirito.nbrb.model.CommentItem;

/**
 * Comment rows: author, time, text, likes and the article commented on. With sections enabled a
 * row whose day differs from the row above starts with that day; with the empty view enabled an
 * empty list shows one "no comments" row.
 */
@SuppressWarnings("rawtypes")
public class ItemAdapter extends ArrayAdapter {

    private boolean sectionsEnabled;
    private boolean emptyViewEnabled;

    public ItemAdapter(Context context) {
        // Resource 0 because getView inflates its own layouts, so ArrayAdapter's default view
        // creation is never used.
        super(context, 0);
    }

    public void setSectionsEnabled(boolean sectionsEnabled) {
        this.sectionsEnabled = sectionsEnabled;
    }

    public void setEmptyViewEnabled(boolean emptyViewEnabled) {
        this.emptyViewEnabled = emptyViewEnabled;
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        // Example: 0 items give a count of 1 with the empty view enabled and 0 without it; 5 items
        // give 5 either way.
        return count == 0 && emptyViewEnabled ? 1 : count;
    }

    @Override
    public boolean isEmpty() {
        // Overridden to use the real count, since the base isEmpty asks getCount and would then
        // treat the placeholder row as an item.
        return super.getCount() == 0;
    }

    @Override
    public Object getItem(int position) {
        // The placeholder row at position 0 has no item, so null is returned instead of reading
        // past the end.
        return isEmpty() ? null : super.getItem(position);
    }

    @Override
    public int getViewTypeCount() {
        // Two types, matching getItemViewType, so the list reuses empty rows only as empty rows
        // and comment rows only as comment rows.
        return 2;
    }

    /**
     * 1 for the "no comments" row, 0 for a comment.
     */
    @Override
    public int getItemViewType(int position) {
        return isEmpty() ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView always comes from the same view type, so a reused view already has the right
        // layout.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext())
                .inflate(isEmpty() ? R.layout.fm_comment_empty : R.layout.fm_comment_item, null);
        if (isEmpty()) {
            return view;
        }
        CommentItem comment = (CommentItem) getItem(position);
        String day = day(comment);
        TextView section = (TextView) view.findViewById(R.id.comment_section);
        section.setText(day);
        // The text and visibility are set on every call, so a recycled row never keeps a stale
        // header. Example: if rows 0 and 1 share a day and row 2 has another, headers show on rows
        // 0 and 2.
        section.setVisibility(sectionsEnabled && (position == 0
                || !day.equals(day((CommentItem) getItem(position - 1)))) ? View.VISIBLE : View.GONE);
        bind(view, comment);
        return view;
    }

    /**
     * The date part of the comment's "yyyy-MM-dd HH:mm:ss" time.
     */
    private static String day(CommentItem comment) {
        // A null time counts as an empty day, and a time with no space is taken whole.
        String date = comment.getDate() == null ? "" : comment.getDate();
        int space = date.indexOf(' ');
        return space < 0 ? date : date.substring(0, space);
    }

    /**
     * Fills a fm_comment_item row; the hot comments list shows its rows the same way.
     */
    static void bind(View view, CommentItem comment) {
        ((TextView) view.findViewById(R.id.comment_nickname)).setText(comment.getAuthor());
        ((TextView) view.findViewById(R.id.comment_time)).setText(comment.getDate());
        ((TextView) view.findViewById(R.id.comment_content)).setText(comment.getContent());
        ((TextView) view.findViewById(R.id.comment_likecount)).setText(comment.getLikeCount() != 0
                ? "+" + comment.getLikeCount() : "");
        ((TextView) view.findViewById(R.id.comment_source)).setText(comment.getArticle() == null
                ? "" : comment.getArticle().getTitle());
    }
}
