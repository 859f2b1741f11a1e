/*
 * Search screen: keywords from the launching intent or typed by the user start a SearchTask, which
 * fetches pages of articles into results and hands them to SearchResultAdapter. The activity holds
 * the state that SearchTask, LoadMoreClickListener and SearchItemClickListener read and change:
 * keywords, page, results, task, and the footer's button and progress bar. doSearch resets that
 * state to page 1 for each new search, while the footer's load-more button asks for the next page
 * and appends it. initViews must run before readIntentKeywords, because searching needs the input
 * field, the adapter and the footer views.
 */
package com.mirito.nbrb.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.hualong.framework.util.StringUtil;
import com.mirito.nbrb.R;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.ui.LoadingActivity;

import java.util.List;

public class SearchActivity extends LoadingActivity {

    final String tag = this.getClass().getSimpleName();

    /**
     * Null until the first page arrives; SearchTask then sets it to that list and appends each
     * later page to it.
     */
    List<Article> results = null;
    String keywords = null;
    /**
     * The 1-based page number SearchTask requests; doSearch sets it back to 1.
     */
    int page = 1;
    /**
     * The search or load-more running now; a new search cancels it, so its page is never added.
     */
    SearchTask task = null;
    SearchResultAdapter adapter;
    ProgressBar loadingBar;
    Button loadMoreButton;

    private EditText keywordInput;
    private ListView listView;

    AdapterView.OnItemClickListener itemClickListener = new SearchItemClickListener(this);

    private void initViews() {
        keywordInput = (EditText) findViewById(R.id.keywordInput);
        keywordInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(itemClickListener);
        View footerView = LayoutInflater.from(this).inflate(R.layout.common_list_footview, null);
        loadingBar = (ProgressBar) footerView.findViewById(R.id.progressBar2);
        loadingBar.setVisibility(View.INVISIBLE);
        loadMoreButton = (Button) footerView.findViewById(R.id.loadMoreButton);
        loadMoreButton.setOnClickListener(new LoadMoreClickListener(this));
        listView.addFooterView(footerView);
        // Stays unclickable until SearchTask receives a full page of 20 items, which suggests more
        // may follow.
        loadMoreButton.setClickable(false);
        adapter = new SearchResultAdapter(SearchActivity.this, listView);
        listView.setAdapter(adapter);
    }

    /**
     * 读取intent中的关键词
     */
    private void readIntentKeywords() {
        keywords = getIntent().getStringExtra("keywords");
        // Only a non-empty extra starts a search on open; without one the screen waits for input.
        if (StringUtil.isNotEmpty(keywords)) {
            keywordInput.setText(keywords);
            doSearch();
        }
    }

    /**
     * 查询关键字
     */
    final void doSearch() {
        // An empty field only shows an error; earlier results and any running task are left as
        // they are.
        if (keywordInput.getText().length() == 0) {
            keywordInput.setError(getString(R.string.search_keywords_empty_tips));
        } else {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(keywordInput.getApplicationWindowToken(), 0);
            }
            // The old list is cleared at once, so rows for the previous keywords don't show while
            // the new search runs.
            adapter.setItems(null);
            adapter.setKeyword(null);
            adapter.notifyDataSetChanged();
            results = null;
            keywords = keywordInput.getText().toString();
            page = 1;
            if (task != null) {
                task.cancel(true);
            }
            task = new SearchTask(this);
            task.execute(new String[0]);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_layout);
        setTitle(R.string.search_article);
        initViews();
        readIntentKeywords();
    }

    /**
     * 点击搜索
     */
    public void onSearchClick(View view) {
        doSearch();
    }

}
