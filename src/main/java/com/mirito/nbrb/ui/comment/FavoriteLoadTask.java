/*
 * Drives one favorites load on FavoriteActivity: onPreExecute marks loading and swaps the footer
 * button for a spinner, doInBackground fetches the page, and onPostExecute restores the footer,
 * ends the pull-to-refresh and merges the page.
 */
package com.mirito.nbrb.ui.comment;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.R;
import com.mirito.nbrb.api.CommentApi;

import java.util.List;

/**
 * Fetches one page of favorites (20 at a time) after the given cursor and merges it into the
 * activity's list: offset 0 replaces the list, any other offset appends to it.
 */
class FavoriteLoadTask extends AsyncTask<Void, Void, List> {

	final FavoriteActivity activity;
	private int offset;

	FavoriteLoadTask(FavoriteActivity activity, int offset) {
		this.activity = activity;
		this.offset = offset;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Set before the fetch and cleared only at the end of onPostExecute, on success and
		// failure alike.
		activity.loading = true;
		activity.loadMoreButton.setVisibility(View.GONE);
		activity.loadingBar.setVisibility(View.VISIBLE);
	}

	@Override
	protected List doInBackground(Void... params) {
		List res = null;
		try {
			res = CommentApi.getMyFavorites(offset);
		} catch (Exception e) {
			// The error is only logged; the null result makes onPostExecute show the error text on
			// the footer and keep the current list.
			Log2.error(activity.tag, e.getMessage(), e);
		}
		return res;
	}

	@Override
	protected void onPostExecute(List result) {
		activity.loadMoreButton.setVisibility(View.VISIBLE);
		activity.loadingBar.setVisibility(View.GONE);
		activity.listView.onRefreshComplete();
		if (result == null) {
			// On failure canLoadMore keeps its old value, so a later tap on the footer asks for
			// the same page again.
			activity.loadMoreButton.setText(activity.getString(R.string.err_tip_fav_error));
		} else {
			if (offset == 0 || activity.favorites == null) {
				activity.favorites = result;
			} else {
				activity.favorites.addAll(result);
			}
			activity.refreshAdapter();
			// A page shorter than 20 is the last one.
			activity.canLoadMore = result.size() >= 20;
			activity.loadMoreButton.setText(activity.canLoadMore ? "更多" : activity.getString(R.string.err_tip_load_last));
		}
		activity.adView.load();
		activity.loading = false;
	}
}
