/*
 * Adapts the activity's date-keyed map of article lists to an expandable list, with each key as a
 * group and its list as that group's children. Group lookup walks the map's key order, so the
 * map's comparator fixes the group order. Child methods find the group key first and then index
 * its list. Child rows show a title, a comment count and a summary trimmed to a length that
 * depends on whether there is a thumbnail. Thumbnails load asynchronously through ImageLoader,
 * with an ImageLoadCallback bound to the row's holder.
 */
package com.mirito.nbrb.ui.rank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hualong.framework.image.ImageLoader;
import com.hualong.framework.util.StringUtil;
import com.mirito.nbrb.R;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.util.CommonUtils;
import com.mirito.nbrb.util.UrlEncoder;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RankAdapter extends BaseExpandableListAdapter {

	public final String simpleName = getClass().getSimpleName();

	private Context context = null;

	/**
	 * Null before the first load and during a full reload, which gives zero groups.
	 */
	private Map resultMap;

	public RankAdapter(Context context) {
		this.context = context;
	}

	public void setResultMap(Map resultMap) {
		this.resultMap = resultMap;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		Object result = null;
		String group = (String) getGroup(groupPosition);
		if (group != null) {
			List children = (List) resultMap.get(group);
			if (children != null)
				result = children.get(childPosition);
		}
		return result;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View v = null;
		ChildViewHolder holder;
		// A recycled view is reused only if it already carries a holder; otherwise a fresh row is
		// inflated.
		if (convertView == null
				|| (convertView != null && convertView.getTag() == null)) {
			v = LayoutInflater.from(context).inflate(R.layout.rank_item, null);
			holder = new ChildViewHolder(this);
			holder.titleView = (TextView) v.findViewById(R.id.title);
			holder.summaryView = (TextView) v.findViewById(R.id.summary);
			holder.commentCountView = (TextView) v
					.findViewById(R.id.comment_count);
			holder.imageView = (ImageView) v.findViewById(R.id.pic);
			holder.thumbnailLayout = (RelativeLayout) v
					.findViewById(R.id.thumbnail_layout);
			v.setTag(holder);
		} else {
			v = convertView;
			holder = (ChildViewHolder) v.getTag();
		}
		// Assumes the position is valid; getChild returns null when the group has no list.
		final Article article = (Article) getChild(groupPosition, childPosition);
		holder.titleView.setText(article.getTitle());
		String longText = "";
		if (StringUtil.isNotEmpty(article.getSummary())) {
			longText = article.getSummary();
		}
		String commentCount = article.getCommentCount();
		int maxLength = context.getResources().getInteger(
				R.integer.max_length_without_thumbnail);
		// "0" and "-1" both leave the count blank, so only real counts are shown.
		if (commentCount.equals("0") || commentCount.equals("-1")) {
			holder.commentCountView.setText("");
		} else {
			holder.commentCountView.setText(context.getString(
					R.string.comment_format, commentCount));
		}
		// The view may be recycled, so the previous row's picture is cleared before the new one
		// arrives.
		holder.imageView.setImageDrawable(null);
		final String url = article.getImageUrl();
		// The callback compares this tag with the loaded url, so a late image is dropped once the
		// row shows another article.
		holder.imageView.setTag(url);
		if (url != null && url.length() != 0) {
			// A thumbnail narrows the text area, so a different length limit applies.
			maxLength = context.getResources().getInteger(
					R.integer.max_length_with_thumbnail);
			holder.thumbnailLayout.setVisibility(View.VISIBLE);
			ImageLoader.loadImage(url, UrlEncoder.encodeUrlPort18010(url),
					new ImageLoadCallback(this, holder));
		} else {
			holder.thumbnailLayout.setVisibility(View.GONE);
		}

		// With a limit of 40, a 50-character summary becomes its first 39 characters plus the
		// ellipsis, 40 in all.
		if (longText.length() > maxLength) {
			longText = longText.substring(0, maxLength - 1) + "…";
		}
		// Newlines become spaces so the summary reads as one paragraph.
		holder.summaryView.setText(longText.replace("\n", " "));

		return v;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		int result = 0;
		String group = (String) getGroup(groupPosition);
		if (group != null) {
			List children = (List) resultMap.get(group);
			if (children != null)
				result = children.size();
		}
		return result;
	}

	// Past the last group this yields the last key.
	@Override
	public Object getGroup(int groupPosition) {
		// The keys are scanned from the start on every call, so the cost grows with the group
		// count.
		String result = null;
		if (resultMap != null) {
			int count = 0;
			for (Iterator iterator = resultMap.keySet().iterator(); iterator
					.hasNext();) {
				result = (String) iterator.next();
				// For position 1, the first key gives count 0 and the loop goes on; the second key
				// gives count 1 and it stops there.
				if (count++ == groupPosition) {
					break;
				}
			}

		}
		return result;
	}

	@Override
	public int getGroupCount() {
		return (resultMap != null) ? resultMap.size() : 0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		// The id is the position itself, so ids shift when a newer date is inserted in front.
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View v = null;
		GroupViewHolder holder;
		if (convertView == null) {
			v = LayoutInflater.from(context).inflate(R.layout.rank_group, null);
			holder = new GroupViewHolder(this);
			holder.titleView = (TextView) v.findViewById(R.id.group_title);
			v.setTag(holder);
		} else {
			v = convertView;
			holder = (GroupViewHolder) v.getTag();
		}
		// Group keys are compact date strings, shown here with their weekday.
		String date = (String) getGroup(groupPosition);
		String formatDate = CommonUtils.formatCompactDateWithWeek(date);
		holder.titleView.setText(formatDate);
		return v;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
