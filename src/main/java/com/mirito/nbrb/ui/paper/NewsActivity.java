/*
 * Screen showing one day's newspaper for a paper type, which defaults to "nbrb" and can be
 * overridden by the FLAG extra. onCreate sets the layout, wires views and listeners in initViews
 * and starts PaperInfoTask. While no pages are held, nothing is loading and a network is
 * available, onResume loads the intent's date, or first asks LatestDateTask for the newest date.
 * loadPaper starts a calendar-marks task and a PaperListLoader, and the resulting pages in papers
 * are shown by NewsListAdapter. The archive tab instead shows the image articles collected from
 * PaperCache in a grid. Listeners, tasks and handlers are separate classes that hold this activity
 * and use its package-level fields.
 */
package com.mirito.nbrb.ui.paper;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hualong.framework.log.Log2;
import com.hualong.framework.util.StringUtil;
import com.hualong.framework.view.IndexerView;
import com.hualong.framework.view.PullToRefreshExpandListView;
import com.mirito.nbrb.MyApplication;
import com.mirito.nbrb.R;
import com.mirito.nbrb.ad.AdAnimation;
import com.mirito.nbrb.ad.AdPosition;
import com.mirito.nbrb.ad.AdUrls;
import com.mirito.nbrb.ad.AdView;
import com.mirito.nbrb.ad.DisplayType;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.model.ArticlePage;
import com.mirito.nbrb.util.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class NewsActivity extends Activity {

    final String logTag = getClass().getSimpleName();
    private ImageButton backButton;
    private View retryView;
    ProgressBar progressBar;
    ImageView logoImage;
    TextView titleView;
    TextView dateView;
    TextView updateTimeView;
    private RadioGroup tabGroup;
    private RadioButton archiveRadio;
    PullToRefreshExpandListView listView = null;
    View listContainer = null;
    GridView gridView;
    PaperGridAdapter gridAdapter;
    private RelativeLayout emptyLayout = null;

    Handler handler = null;
    NewsListAdapter expandAdapter = null;
    /**
     * Pages of the loaded paper as ArticlePage objects; it stays null until a load delivers them,
     * and onResume uses that null to decide whether to load.
     */
    List papers = null;
    String date = null;
    String paperType = "nbrb";
    ImageView leftArrow = null;
    ImageView rightArrow = null;
    Button loadButton = null;
    /**
     * Set by loadPaper so that a second PaperListLoader and ad reload are not started while one is
     * marked as running.
     */
    boolean isLoading = false;
    private AdView topAd = null;
    AdView bottomAd = null;
    DatePickerDialog datePicker = null;
    /**
     * True between onResume and onPause.
     */
    boolean isResumed = false;

    List papersCache = null;
    ViewPager pager;
    PaperPagerAdapter pagerAdapter = null;
    com.mirito.nbrb.model.MainData mainData = null;
    View indexerLayout;
    IndexerView indexer;

    /**
     * Shows a loading message for the date, hides the day arrows and disables the archive tab
     * before any work starts. The calendar-marks task runs on every call, but the page loader and
     * ad reloads start only when isLoading is false.
     */
    final void loadPaper(String date, boolean reload) {
        loadButton.setText("正在获取" + CommonUtils.formatCompactDateWithWeek(date) + "的报纸...");
        loadButton.setClickable(false);
        leftArrow.setVisibility(View.GONE);
        rightArrow.setVisibility(View.GONE);
        setArchiveEnabled(false);
        Log2.info(logTag, "GET PAPER TYPE: [" + paperType + "] PAPER DATE: [" + date + "]");
        new CalendarMarksTask(this).execute(new String[] {paperType, date});
        if (!isLoading) {
            isLoading = true;
            MyApplication.getExecutor().execute(new PaperListLoader(this, date));
            if (topAd != null) {
                topAd.load();
            }
            if (bottomAd != null) {
                bottomAd.load();
            }
        }
    }

    void setArchiveEnabled(boolean enable) {
        archiveRadio.setEnabled(enable);
    }

    private void initViews() {
        // A FLAG extra overrides the default paper type; it must be read before the ads below are
        // built, because their codes come from paperType.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getString("FLAG") != null) {
                paperType = bundle.getString("FLAG");
            }
        }
        // May be null, in which case onResume asks LatestDateTask for the newest date instead.
        date = getIntent().getStringExtra("pagelayout_date");
        backButton = (ImageButton) findViewById(R.id.button_back);
        backButton.setOnClickListener(new CloseClickListener(this));
        retryView = findViewById(R.id.retry_layout);
        retryView.setOnClickListener(headerClickListener);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        logoImage = (ImageView) findViewById(R.id.logo_image);
        titleView = (TextView) findViewById(R.id.title_view);
        dateView = (TextView) findViewById(R.id.date_view);
        updateTimeView = (TextView) findViewById(R.id.update_time_view);
        tabGroup = (RadioGroup) findViewById(R.id.tab_background);
        tabGroup.setOnCheckedChangeListener(onTabChangeListener);

        handler = new NewsHandler(this);
        listContainer = findViewById(R.id.pager_list_container);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.downTool);
        leftArrow = (ImageView) layout.findViewById(R.id.arrowLeft);
        rightArrow = (ImageView) layout.findViewById(R.id.arrowRight);
        loadButton = (Button) layout.findViewById(R.id.loadButton);
        leftArrow.setOnClickListener(buttonClickListener);
        rightArrow.setOnClickListener(buttonClickListener);
        loadButton.setOnClickListener(buttonClickListener);
        archiveRadio = (RadioButton) findViewById(R.id.tab_archive);
        listView = (PullToRefreshExpandListView) findViewById(R.id.pager_list_view);
        listView.setOnRefreshListener(new RefreshListener(this));
        emptyLayout = (RelativeLayout) findViewById(R.id.list_view_empty);
        // Removes the default expand/collapse arrow from the group rows.
        listView.setGroupIndicator(null);
        // Both ads use the banner code for this paper type; the bottom one loops, while the top
        // one is shown once or looped and becomes the first list header.
        bottomAd = new AdView(this);
        bottomAd.setAdid(AdUrls.buildAdCode(paperType, AdPosition.BANNER));
        bottomAd.setDisplayType(DisplayType.LOOP);
        bottomAd.setAdAnimation(AdAnimation.ANIMATION_NONE);
        topAd = new AdView(this);
        topAd.setAdid(AdUrls.buildAdCode(paperType, AdPosition.BANNER));
        topAd.setDisplayType(DisplayType.ONCE_OR_LOOP);
        listView.addHeaderView(topAd);
        // papers is still null here, so the adapter starts with its own empty list until
        // refreshAdapter hands it the loaded pages.
        expandAdapter = new NewsListAdapter(this, papers);
        listView.setOnChildClickListener(childClickListener);
        Calendar now = Calendar.getInstance();
        datePicker = new DatePickerDialog(this, dateSetListener, now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH));

        // The image pager and its indexer form a second list header, whose indexer part starts
        // hidden.
        View indexerView = View.inflate(this, R.layout.page_indexer, null);
        indexerLayout = indexerView.findViewById(R.id.layout_indexer);
        pager = (ViewPager) indexerView.findViewById(R.id.view_pager_indexer);
        indexerLayout.setVisibility(View.GONE);
        listView.addHeaderView(indexerView);
        pagerAdapter = new PaperPagerAdapter(this);
        pagerAdapter.setClickListener(pageClickListener);
        pager.setOnPageChangeListener(new PageChangeListener(this));
        indexer = (IndexerView) indexerLayout.findViewById(R.id.view_indexer);
        // The adapter is set only after both addHeaderView calls, the order ListView requires on
        // older Android versions.
        listView.setAdapter(expandAdapter);

        gridView = (GridView) findViewById(R.id.gridview);
        gridAdapter = new PaperGridAdapter(this);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(gridItemClickListener);

        // Checking the expand tab fires TabCheckListener, which expands every group and shows the
        // list instead of the grid.
        tabGroup.check(R.id.tab_expand);
    }

    /**
     * Hides the empty-state view, shows the list and gives the adapter the current papers list;
     * the adapter keeps that same list object, so later removals by removeEmptyGroups reach it
     * directly.
     */
    final void refreshAdapter() {
        emptyLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        expandAdapter.setGroups(papers);
        expandAdapter.notifyDataSetChanged();
    }

    /**
     * Drops pages whose article list is null or empty, removing them in place through the
     * iterator, and redraws only when at least one page was removed.
     */
    final void removeEmptyGroups() {
        if (papers != null) {
            boolean update = false;
            Iterator<ArticlePage> iter = papers.iterator();
            while (iter.hasNext()) {
                ArticlePage page = iter.next();
                List children = page.getArticles();
                if (children == null || children.size() == 0) {
                    iter.remove();
                    update = true;
                }
            }
            if (update) {
                refreshAdapter();
            }
        }
    }

    /**
     * Runs once every page of the paper is loaded: the pages that came without articles go.
     */
    final void onPaperLoaded() {
        removeEmptyGroups();
    }

    /**
     * Flattens all cached pages of this paper type, in page order, into the articles that have a
     * non-empty image URL. Entries that are not Article, such as ad views placed among a page's
     * children, are skipped. When the cache holds nothing for the type, the grid gets null and
     * shows no cells.
     */
    final void updateGridData() {
        List allPages = PaperCache.getPages(paperType);
        List items = null;
        if (allPages != null) {
            items = new ArrayList();
            Iterator<ArticlePage> iter = allPages.iterator();
            while (iter.hasNext()) {
                ArticlePage page = iter.next();
                List<Article> articles = page.getArticles();
                if (articles != null) {
                    Iterator it = articles.iterator();
                    while (it.hasNext()) {
                        Object obj = it.next();
                        if (obj instanceof Article) {
                            Article a = (Article) obj;
                            if (StringUtil.isNotEmpty(a.getImageUrl())) {
                                items.add(a);
                            }
                        }
                    }
                }
            }
        }
        gridAdapter.setItems(items);
        gridAdapter.notifyDataSetChanged();
    }

    ExpandableListView.OnChildClickListener childClickListener = new ArticleChildClickListener(this);

    /**
     * Gridview点击事件
     */
    AdapterView.OnItemClickListener gridItemClickListener = new ArticleItemClickListener(this);

    View.OnClickListener buttonClickListener = new PaperToolbarClickListener(this);

    DatePickerDialog.OnDateSetListener dateSetListener = new PaperDateSetListener(this);

    RadioGroup.OnCheckedChangeListener onTabChangeListener = new TabCheckListener(this);

    OnPaperClickListener pageClickListener = new PaperPageSelectListener(this);

    /**
     * Prefixes a zero to one-character text, so "7" becomes "07"; null and longer strings come
     * back unchanged.
     */
    public String padZero(String text) {
        if (text != null && text.length() == 1) {
            text = "0" + text;
        }
        return text;
    }

    Runnable prevDateRunnable = new PrevDateFetcher(this);

    Runnable nextDateRunnable = new NextDateFetcher(this);

    /**
     * 收起所有
     */
    public void collapseAll() {
        // Loops over as many group positions as papers holds; a group whose first collapseGroup
        // call returns false gets a second call.
        if (listView != null && papers != null) {
            for (int i = 0; i < papers.size(); i++) {
                if (listView.isGroupExpanded(i)) {
                    if (!listView.collapseGroup(i)) {
                        listView.collapseGroup(i);
                    }
                }
            }
        }
    }

    /**
     * 展开所有
     */
    public void expandAll() {
        // Every group receives expandGroup, including those already open, and a first call that
        // returns false is followed by one more.
        if (listView != null && papers != null) {
            for (int i = 0; i < papers.size(); i++) {
                if (!listView.isGroupExpanded(i)) {
                    if (!listView.expandGroup(i)) {
                        listView.expandGroup(i);
                    }
                } else {
                    listView.expandGroup(i);
                }
            }
        }
    }

    private boolean firstLoad = true;

    View.OnClickListener headerClickListener = new WeatherClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews needs the content view set first, because it looks up every view by id.
        setContentView(R.layout.pagelayout);
        initViews();
        // PaperInfoTask runs on every creation, independent of the page load that onResume starts.
        new PaperInfoTask(this).execute(new String[] {});
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        // Loads only when no pages are held and no load is running, so returning to the screen
        // keeps the current paper. Without a network nothing starts and the archive tab stays
        // disabled.
        if (papers == null && !isLoading) {
            setArchiveEnabled(false);
            if (MyApplication.isNetworkAvailable()) {
                if (StringUtil.isNotEmpty(date)) {
                    loadPaper(date, false);
                } else {
                    new LatestDateTask(this).execute(new String[] {paperType});
                }
            }
        }

    }

}
