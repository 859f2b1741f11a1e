/*
 * Opens ArticleActivity on a tapped search result, passing the whole result list as one
 * ArticlePage together with the tapped index, so the reader starts at that article.
 */
package com.mirito.nbrb.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.mirito.nbrb.R;
import com.mirito.nbrb.model.ArticlePage;
import com.mirito.nbrb.ui.ArticleActivity;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;
    
    SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Taps before any result has arrived, and taps on the footer row, do nothing.
        if (activity.results == null || position >= activity.results.size())
            return;
        ArticlePage page = new ArticlePage();
        page.setArticles(activity.results);
        // The page title is the search screen's own title, not one taken from the results.
        page.setTitle(activity.getString(R.string.search_article));
        Bundle arguments = new Bundle();
        arguments.putSerializable("PAGE", page);
        // position matches the index in results because the list has a footer but no header rows.
        arguments.putInt("CHILD", position);
        Intent intent = new Intent(activity, ArticleActivity.class);
        intent.putExtras(arguments);
        activity.startActivity(intent);
    }
}
