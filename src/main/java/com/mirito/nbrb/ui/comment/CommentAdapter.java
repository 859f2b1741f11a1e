/*
 * List adapter over a raw list of CommentItem objects that the activity hands in. Each row is
 * inflated once and then recycled, so every call rewrites all of its fields. The myComments flag
 * decides whether the article line shows.
 */
package com.mirito.nbrb.ui.comment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirito.nbrb.R;
import com.mirito.nbrb.model.CommentItem;
import com.mirito.nbrb.util.CommonUtils;

import java.util.List;

/**
 * Rows of the comment list: author, date, text and hit count. For the user's own comments the
 * row also names the article.
 */
class CommentAdapter extends BaseAdapter {

	final CommentActivity activity;
	private List comments = null;
	private boolean myComments = false;

	CommentAdapter(CommentActivity activity) {
		this.activity = activity;
	}

	void setMyComments(boolean myComments) {
		this.myComments = myComments;
	}

	void setData(List comments) {
		this.comments = comments;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can be attached before data arrives; setData
		// itself does not call notifyDataSetChanged.
		return comments != null ? comments.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids do not stay with a comment when the data changes.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = View.inflate(activity, R.layout.comment_list_item, null);
		}
		CommentItem comment = (CommentItem) getItem(position);
		((TextView) view.findViewById(R.id.tv_author)).setText(comment.getAuthor());
		((TextView) view.findViewById(R.id.tv_date)).setText(CommonUtils.formatDateTextWithWeek(comment.getDate()));
		((TextView) view.findViewById(R.id.tv_content)).setText(comment.getContent());
		((TextView) view.findViewById(R.id.tv_likeCount)).setText("+" + comment.getHitCount());
		// The reply-count view is reused to show the article's title.
		TextView articleView = (TextView) view.findViewById(R.id.tv_replyCount);
		if (myComments && comment.getArticle() != null) {
			articleView.setText(comment.getArticle().getTitle());
			articleView.setVisibility(View.VISIBLE);
		} else {
			// Hidden explicitly because a recycled row may still show a title from an earlier row.
			articleView.setVisibility(View.GONE);
		}
		return view;
	}
}
