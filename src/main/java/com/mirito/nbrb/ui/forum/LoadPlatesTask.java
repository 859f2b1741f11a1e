/*
 * Fetches the list of boards into activity.articles, which the radio listeners then index by
 * position. onPreExecute shows the empty layout and makes the header unclickable until the boards
 * arrive. With the flag true, only the count and date of the board at activity.page are refreshed.
 * With the flag false, boards 1 to 3 label the three time buttons, the first sort button is
 * checked and board 0 becomes plateId.
 */
package com.mirito.nbrb.ui.forum;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.log.Log2;
import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.R;
import com.mirito.nbrb.api.ForumApi;
import com.mirito.nbrb.model.SubForumItem;

import java.util.List;

class LoadPlatesTask extends AsyncTask<Void, Void, List<SubForumItem>> {
	final ForumArticleListActivity activity;
	private Boolean initialLoad;

	public LoadPlatesTask(ForumArticleListActivity activity, Boolean initialLoad) {
		this.activity = activity;
		this.initialLoad = initialLoad;
	}

	protected List<SubForumItem> loadPlates(Void... params) {
		/* 请求数据 */
		List<SubForumItem> data = null;
		try {
			data = ForumApi.getAllForums();
		} catch (Exception e) {
			Log2.error("ResearchFragment", e.getMessage(), e);
		}
		return data;
	}

	protected void showPlates(List<SubForumItem> data) {
		activity.emptyLayout.setVisibility(View.GONE);
		if (data != null) {
			activity.articles = data;
			if (initialLoad) {
				activity.headerLayout.setClickable(true);
				activity.countView.setText(activity.articles.get(activity.page).getCount());
				activity.dateView.setText(activity.articles.get(activity.page).getDate());
			} else {
				// Indices 1 to 3 are read here, so a list of three boards or fewer skips this
				// block and the header stays unclickable.
				if (activity.articles.size() > 3) {
					activity.timeOneButton.setText(activity.articles.get(1).getName());
					activity.timeTwoButton.setText(activity.articles.get(2).getName());
					activity.timeThreeButton.setText(activity.articles.get(3).getName());
					activity.timeOneButton.setClickable(true);
					activity.timeTwoButton.setClickable(true);
					activity.timeThreeButton.setClickable(true);
					activity.sortAllButton.setChecked(true);
					activity.plateId = activity.articles.get(0).getId();
					activity.headerLayout.setClickable(true);
				}
			}
		} else {
			ToastUtil.show(activity.getString(R.string.forum_plates_error));
		}
	}

	@Override
	protected void onPreExecute() {
		activity.emptyLayout.setVisibility(View.VISIBLE);
		activity.headerLayout.setClickable(false);
	}

	@Override
	protected List<SubForumItem> doInBackground(Void... params) {
		return loadPlates(params);
	}

	@Override
	protected void onPostExecute(List<SubForumItem> result) {
		showPlates(result);
	}
	
}
