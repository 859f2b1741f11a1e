/*
 * Fetches the newest comments for CommentListFragment, paging from the given id with the
 * fragment's page size. Failures from the API are logged and give null.
 */
package com.mirito.nbrb.ui.fm;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.R;
import com.mirito.nbrb.api.CommentApi;
import com.mirito.nbrb.parser.ApiException;

import java.util.List;

public class LatestCommentsFragment extends CommentListFragment {

	@Override
	public List loadItems(String id) {
		// sourceId is set on every load, before the request, so it is in place even when the fetch
		// fails.
		setSourceId(getString(R.string.menu_comment_latest));
		List comments = null;
		try {
			comments = CommentApi.getLatestComments(id, getPageSize());
		} catch (ApiException e) {
			Log2.error(TAG, e.getMessage(), e);
		}
		return comments;
	}
}
