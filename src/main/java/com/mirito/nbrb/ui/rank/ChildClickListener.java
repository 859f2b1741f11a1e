/*
 * Opens the article screen when a ranking row is tapped. It finds the tapped row's date group
 * through the activity's adapter and passes that group's whole article list, with the row index,
 * to ArticleActivity. The screen title follows the activity's ranking type.
 */
package com.mirito.nbrb.ui.rank;

import android.view.View;
import android.widget.ExpandableListView;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.R;
import com.mirito.nbrb.ui.ArticleActivity;

import java.util.List;

class ChildClickListener implements ExpandableListView.OnChildClickListener{
	
	final RankActivity activity;
	
	ChildClickListener(RankActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		try {
			String group = (String) activity.adapter.getGroup(groupPosition);
			List children = (List) activity.resultMap.get(group);
			String title = null;
			if (activity.type == 0)
				title = activity.getString(R.string.weather_category_hits);
			else
				title = activity.getString(R.string.weather_category_comment_rankings);
			ArticleActivity.launch(activity, children,
					childPosition, "WeatherAndTopPage", title);
		} catch (Exception e) {
			Log2.error(activity.simpleName, e.getMessage(), e);
		}

		// Returning true marks the click as handled, even when the launch threw and was only
		// logged.
		return true;
	}
}
