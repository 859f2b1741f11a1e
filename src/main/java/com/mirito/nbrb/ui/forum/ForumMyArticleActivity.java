/*
 * Lists the current user's own forum threads, read with the stored forum credentials and loaded in
 * pages of 10 by LoadMyArticlesTask. Pull-to-refresh and a footer button for older threads both
 * lead into loadArticles. lastId is the paging cursor, and the loading flag keeps a second task
 * from starting while one is marked as running. refresh resets the cursor and asks for the list to
 * be cleared. The user type comes from the launching intent's extras.
 */
package com.mirito.nbrb.ui.forum;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.hualong.framework.util.PrefsUtil;
import com.hualong.framework.util.StringUtil;
import com.hualong.framework.view.PullToRefreshListView;
import com.mirito.nbrb.R;
import com.mirito.nbrb.model.ThreadRankItem;

import java.util.List;

public class ForumMyArticleActivity extends Activity {

    /**
     * Points at the most recently created screen; it is set in onCreate.
     */
    private static ForumMyArticleActivity instance = null;

    final String TAG = getClass().getSimpleName();

    int userType;

    private String username;
    private String password;

    PullToRefreshListView listView;
    RelativeLayout emptyView;

    List articles = null;
    ForumArticleAdapter adapter;

    Button loadMoreButton;
    ProgressBar loadMoreProgress;
    boolean refreshing = false;

    String lastId = "1999999999";

    View.OnClickListener loadMoreListener = new MyArticleLoadMoreListener(this);
    AdapterView.OnItemClickListener itemClickListener = new MyArticleItemClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.forum_myarticle_list_page);
        super.onCreate(savedInstanceState);
        instance = this;

        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras, because a null bundle here would throw; a missing user
        // type defaults to 0.
        userType = bundle.getInt("com.mirito.nbrb.forum_user_type", 0);
        username = PrefsUtil.getString(this, "forum_user");
        password = PrefsUtil.getString(this, "forum_password");

        listView = (PullToRefreshListView) findViewById(R.id.my_article_list);
        adapter = new ForumArticleAdapter(this, listView);
        emptyView = (RelativeLayout) findViewById(R.id.my_article_empty);

        View view = LayoutInflater.from(this).inflate(R.layout.feed_more_list_footer, null);
        loadMoreButton = (Button) view.findViewById(R.id.readMoreBtn);
        loadMoreProgress = (ProgressBar) view.findViewById(R.id.progressBar);

        loadMoreButton.setText(getString(R.string.more_list_get_previous_ones));
        loadMoreButton.setOnClickListener(loadMoreListener);

        listView.addFooterView(view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnRefreshListener(new MyArticleRefreshListener(this));

        loadArticles(false);
    }

    public void refresh() {
        refreshing = true;
        lastId = "1999999999";
        loadArticles(true);
    }

    /**
     * Returns the id of the last item, or "" for a null or empty list, which differs from the
     * cursor's start value.
     */
    final String lastIdOf(List articles) {
        if (articles == null || articles.size() < 1) {
            return "";
        }
        ThreadRankItem article = (ThreadRankItem) articles.get(articles.size() - 1);
        return article.getId();
    }

    /**
     * Same lookup as lastIdOf, but it reads the last item's sort key.
     */
    String lastSortKeyOf(List articles) {
        if (articles == null || articles.size() < 1) {
            return "";
        }
        ThreadRankItem article = (ThreadRankItem) articles.get(articles.size() - 1);
        return article.getSortKey();
    }

    boolean loading = false;

    void loadArticles(boolean isRefresh) {
        // With no stored user name nothing is fetched: the list is shown, any refresh spinner
        // stops and the footer button stays clickable, so the screen looks idle instead of stuck
        // loading.
        if (!StringUtil.isNotEmpty(username)) {
            listView.setVisibility(View.VISIBLE);
            listView.onRefreshComplete();
            emptyView.setVisibility(View.GONE);
            loadMoreButton.setVisibility(View.VISIBLE);
            loadMoreButton.setClickable(true);
            loadMoreProgress.setVisibility(View.GONE);
            return;
        }

        // While loading is true, further calls, refreshes included, are dropped without resetting
        // anything. The flag is set before execute, so a second tap in the meantime also sees it.
        if (!loading) {
            // The held list and the cursor are cleared only when a load will actually start.
            if (isRefresh) {
                articles = null;
                lastId = "1999999999";
            }
            loading = true;
            LoadMyArticlesTask task = new LoadMyArticlesTask(this, username, password, lastId, 10);
            task.execute();
        }
    }
}
