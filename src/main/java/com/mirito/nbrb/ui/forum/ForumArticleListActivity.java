/*
 * Lists the threads of a forum plate with sort and time filters, pull-to-refresh and a load-more
 * footer. LoadArticleListTask fetches pages of 10, given plateId and the lastId cursor.
 * reload(true) resets the cursor and pageItems before fetching, while a plain load continues from
 * the current cursor. LoadPlatesTask fetches the plates on resume while no articles are held, and
 * again after a post made from here succeeds. The listeners are separate classes that take this
 * activity and work on its package-private fields.
 */
package com.mirito.nbrb.ui.forum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hualong.framework.view.OnRefreshListener;
import com.hualong.framework.view.PullToRefreshListView;
import com.mirito.nbrb.R;
import com.mirito.nbrb.model.SubForumItem;
import com.mirito.nbrb.model.ThreadRankItem;

import java.util.List;

public class ForumArticleListActivity extends Activity {

    String plateId;
    List<SubForumItem> articles = null;
    ForumArticleAdapter adapter = null;
    List pageItems = null;

    private RadioGroup sortGroup;
    RadioButton sortAllButton;
    RadioButton sortHotButton;

    RadioGroup timeGroup;
    RadioButton timeOneButton;
    RadioButton timeTwoButton;
    RadioButton timeThreeButton;

    int page = 0;
    /**
     * Start cursor used when nothing is loaded. lastIdOf returns the same value for an empty page,
     * so a first load and a reset begin at the same point.
     */
    String lastId = "1999999999";

    PullToRefreshListView listView;
    RelativeLayout emptyLayout;
    RelativeLayout headerLayout;
    TextView countView;
    TextView dateView;
    Button loadMoreButton;
    ProgressBar loadMoreProgress;

    /**
     * These listeners are created with the activity itself, before onCreate, and only store its
     * reference, so they are ready to attach in initViews.
     */
    RadioGroup.OnCheckedChangeListener sortListener = new PlateCheckListener(this);
    RadioGroup.OnCheckedChangeListener timeListener = new SubPlateCheckListener(this);
    OnRefreshListener refreshListener = new ArticleListRefreshListener(this);
    AdapterView.OnItemClickListener itemClickListener = new ArticleListItemClickListener(this);
    View.OnClickListener loadMoreListener = new ArticleListLoadMoreListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forum_article_page);
        initViews();
    }

    /**
     * Takes the cursor from the last row's getLastId: a page whose final item reports "1234" makes
     * the next request continue from "1234".
     */
    String lastIdOf(List articles) {
        if (articles == null || articles.size() == 0) {
            return "1999999999";
        }
        ThreadRankItem article = (ThreadRankItem) articles.get(articles.size() - 1);
        return article.getLastId();
    }

    /**
     * A refresh drops the old items and the cursor first, so the task starts again from the top;
     * without this the next page would follow on from the old list.
     */
    void reload(boolean isRefresh) {
        if (isRefresh) {
            pageItems = null;
            lastId = "1999999999";
        }
        loadArticles();
    }

    public void initViews() {
        emptyLayout = (RelativeLayout) findViewById(R.id.empty);
        headerLayout = (RelativeLayout) findViewById(R.id.header);
        headerLayout.setOnClickListener(new ArticleListPostClickListener(this));
        
        sortGroup = (RadioGroup) findViewById(R.id.group_one);
        sortAllButton = (RadioButton) findViewById(R.id.group_one_radiobutton1);
        sortHotButton = (RadioButton) findViewById(R.id.group_one_radiobutton2);
        sortGroup.setOnCheckedChangeListener(sortListener);

        timeGroup = (RadioGroup) findViewById(R.id.group_two);
        timeOneButton = (RadioButton) findViewById(R.id.group_two_radiobutton1);
        timeTwoButton = (RadioButton) findViewById(R.id.group_two_radiobutton2);
        timeThreeButton = (RadioButton) findViewById(R.id.group_two_radiobutton3);

        // The time filter buttons start unclickable, and nothing in this class makes them
        // clickable.
        timeOneButton.setClickable(false);
        timeTwoButton.setClickable(false);
        timeThreeButton.setClickable(false);
        
        countView = (TextView) findViewById(R.id.article_count);
        dateView = (TextView) findViewById(R.id.article_date);
        timeGroup.setOnCheckedChangeListener(timeListener);

        listView = (PullToRefreshListView) findViewById(R.id.article_list);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnRefreshListener(refreshListener);

        // The footer is added before setAdapter, which older ListView versions require for a
        // footer to appear.
        View view = View.inflate(this, R.layout.feed_more_list_footer, null);
        loadMoreButton = (Button) view.findViewById(R.id.readMoreBtn);
        loadMoreButton.setText(R.string.article_list_more);
        loadMoreButton.setOnClickListener(loadMoreListener);

        loadMoreProgress = (ProgressBar) view.findViewById(R.id.progressBar);
        loadMoreProgress.setVisibility(View.GONE);

        listView.addFooterView(view);
        adapter = new ForumArticleAdapter(this, listView);
        listView.setAdapter(adapter);
    }

    public void loadArticles() {
        LoadArticleListTask task = new LoadArticleListTask(this, plateId, lastId, 10);
        task.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a successful post (request code 0), both the thread list and the plates are
        // reloaded, the list from its start.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            reload(true);
            LoadPlatesTask task = new LoadPlatesTask(this, true);
            task.execute();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Plates are fetched only while no articles are held, so coming back to a screen whose
        // list is already loaded does not fetch them again.
        if (articles == null || articles.size() == 0) {
            LoadPlatesTask task = new LoadPlatesTask(this, false);
            task.execute();
        }
    }
}
