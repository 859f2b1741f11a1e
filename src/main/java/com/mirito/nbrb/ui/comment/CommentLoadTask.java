/*
 * Fetches one page of comments for CommentActivity and merges it into the activity's list.
 * onPreExecute raises the shared loading flag and shows the footer spinner. The background step
 * calls CommentApi with the source id, list type and page key. The result callback restores the
 * footer, replaces or appends the list, and sets the footer button from the page size. It then
 * loads the ad for the My list, clears the loading flag and starts any refresh requested in the
 * meantime.
 */
package com.mirito.nbrb.ui.comment;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.log.Log2;
import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.R;
import com.mirito.nbrb.ad.AdPosition;
import com.mirito.nbrb.ad.AdUrls;
import com.mirito.nbrb.api.CommentApi;

import java.util.List;

class CommentLoadTask extends AsyncTask<String, Void, List> {
	
	final CommentActivity activity;
	// Whether this load was started by a refresh, which replaces the list.
	private final boolean refreshing;
	
	CommentLoadTask(CommentActivity activity) {
		this.activity = activity;
		// Copied at construction, so a refresh requested during the load does not change how this
		// result is merged.
		this.refreshing = activity.refreshing;
	}

	protected List fetchComments(String... params) {
		List res = null;
		try {
			String pageIndex = params[0];
			// reachedEnd marks a first-page load, which lets an empty first page show the
			// no-comment text below.
			if(pageIndex.equals("0")) {
				activity.reachedEnd = true;
			}
			else {
				activity.reachedEnd = false;
			}
			res = CommentApi.getComments(
					activity.sourceId,
					activity.type,
					pageIndex);
		} catch(Exception e) {
			Log2.error("", e.getMessage(), e);
		}
		return res;
	}
	
	protected void onCommentsLoaded(List result) {
		super.onPostExecute(result);
		activity.errorLayout.setVisibility(View.GONE);
		activity.listView.setVisibility(View.VISIBLE);
		activity.loadMoreButton.setVisibility(View.VISIBLE);
		activity.loadingBar.setVisibility(View.GONE);
		activity.listView.onRefreshComplete();
		// On failure the list and adapter are left unchanged.
		if(result == null) {
			ToastUtil.show(activity.getString(R.string.err_tip_comment_error));
		}
		else {
			
			if(refreshing) {
				activity.comments = result;
			} else {
				if (activity.comments == null) {
					activity.comments = result;
				} else {
					// Appending adds to the list object already held, and the adapter receives
					// that list again below.
					activity.comments.addAll(result);
				}
			}
			activity.adapter.setData(activity.comments);
			activity.adapter.notifyDataSetChanged();

			// Ten results count as a full page. For example, 7 results disable the button with the
			// last-page text, and an empty later page gets the same text.
			if (result.size() == 0 && activity.reachedEnd) {
				activity.loadMoreButton.setText(activity.getString(R.string.msg_no_comment));
				activity.loadMoreButton.setClickable(false);
			} else if (result.size() < 10) {
				activity.loadMoreButton.setText(activity.getString(R.string.err_tip_load_last));
				activity.loadMoreButton.setClickable(false);
			} else {
				activity.loadMoreButton.setText(activity.getString(R.string.btn_load_more));
				activity.loadMoreButton.setClickable(true);
			}
		}
		
		if("My".equals(activity.type)) {
			activity.adView.setAdid(AdUrls.buildAdCode(
					"comment",
					AdPosition.BANNER));
			activity.adView.load();
		}
		// Reached even when the result is null.
		activity.loading = false;
		// A refresh asked for while this load-more ran was skipped, so it starts now.
		if (activity.refreshing && !refreshing) {
			activity.refresh();
		}
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.loading = true;
		activity.loadMoreButton.setVisibility(View.GONE);
		activity.loadingBar.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected List doInBackground(String... params) {
		return fetchComments(params);
	}

	@Override
	protected void onPostExecute(List result) {
		onCommentsLoaded(result);
	}
}
