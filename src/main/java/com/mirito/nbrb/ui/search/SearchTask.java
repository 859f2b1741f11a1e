/*
 * Fetches one page of search results for SearchActivity in the background: doInBackground asks
 * SearchApi for 20 items of activity.page for activity.keywords, and onPostExecute merges them on
 * the UI thread. A first page becomes activity.results and later pages are appended. A page
 * shorter than 20 items marks the end and disables the load-more button. A failed call logs the
 * ApiException and yields null. onPreExecute swaps the footer's button for the progress bar until
 * the result arrives.
 */
package com.mirito.nbrb.ui.search;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.log.Log2;
import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.R;
import com.mirito.nbrb.api.SearchApi;
import com.mirito.nbrb.parser.ApiException;

import java.util.List;

/**
 * 查询关键字任务
 */
class SearchTask extends AsyncTask {
    final SearchActivity activity;

    SearchTask(SearchActivity activity) {
        this.activity = activity;
    }

    protected List fetchResults(final String... params) {
        List list = null;
        try {
            // 20 is the page size; showResults compares against the same number to decide whether
            // more pages may exist.
            list = SearchApi.search(activity.keywords, 20, activity.page);
        } catch (ApiException ex) {
            Log2.error(activity.tag, ex.getMessage(), ex);
        }
        return list;
    }

    protected void showResults(final List list) {
        super.onPostExecute(list);
        activity.loadMoreButton.setVisibility(View.VISIBLE);
        activity.loadingBar.setVisibility(View.GONE);
        if (list != null) {
            if (activity.results == null) {
                activity.results = list;
            } else {
                activity.results.addAll(list);
            }
            // For example, 20 items leave load-more enabled, while 7 items, or 0, mean the last
            // page was reached.
            if (list.size() < 20) {
                activity.loadMoreButton.setText(activity.getString(R.string.load_all_button_text_noavailable));
                activity.loadMoreButton.setClickable(false);
            } else {
                activity.loadMoreButton.setText(activity.getString(R.string.load_more_button_text));
                activity.loadMoreButton.setClickable(true);
            }
        } else {
            // On failure the earlier results stay, and the adapter is still refreshed with them. The
            // page is not counted as loaded, so the next load-more asks for it again.
            activity.page--;
            ToastUtil.show(activity.getString(R.string.search_fail_tips));
        }
        activity.adapter.setKeyword(activity.keywords);
        activity.adapter.setItems(activity.results);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    protected Object doInBackground(final Object... params) {
        return fetchResults((String[]) params);
    }

    @Override
    protected void onPostExecute(final Object result) {
        showResults((List) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.loadMoreButton.setVisibility(View.GONE);
        activity.loadingBar.setVisibility(View.VISIBLE);
    }
}
