/*
 * Exercises NewsActivity under Robolectric against the in-process AppServer. open() starts the
 * server, builds the activity with a "pagelayout_date" extra and waits until loaded() holds.
 * tapAndLoad() and the refresh checks wait for a different papers object and for loaded(), so
 * every assertion runs after a full reload. articleOpened() and title() read the next started
 * ArticleActivity intent and resolve its "CHILD" index in the article list of its "PAGE" extra.
 * The tests cover the day view with its pager and weather strip, pull refresh with the tab bar,
 * and moving between days by arrows and the date picker.
 */
package com.mirito.nbrb.ui.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import appserver.AppServer;

import com.mirito.nbrb.AppRun;
import com.mirito.nbrb.R;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.model.ArticlePage;
import com.mirito.nbrb.ui.ArticleActivity;
import com.mirito.nbrb.ui.weather.WeatherActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The paper by date, opened as the latest tab's title opens it: pages with their articles and
 * comment counts, the recommended pages, the tabs, the weather strip and the toolbar.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    private static NewsActivity open(String date) throws Exception {
        // Started before the activity is built, because the wait on loaded() below needs the paper
        // served from it.
        AppServer.ensureStarted();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class);
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, intent.putExtra("pagelayout_date", date)).setup().get();
        AppRun.until(() -> loaded(news));
        return news;
    }

    private static boolean loaded(NewsActivity news) {
        // All three must hold: papers assigned, the loading flag cleared, and the date button
        // clickable again; checking papers alone could pass while a load is still running.
        return news.papers != null && !news.isLoading && news.loadButton.isClickable();
    }

    /** Taps a toolbar view and waits until another paper has been loaded in full. */
    private static void tapAndLoad(NewsActivity news, int id) {
        // Kept by reference, so the wait below ends only when a different papers object is
        // assigned, even one with equal content.
        Object before = news.papers;
        news.findViewById(id).performClick();
        AppRun.until(() -> news.papers != before && loaded(news));
    }

    private static Intent articleOpened(NewsActivity news) {
        Intent intent = shadowOf(news).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String title(Intent article) {
        ArticlePage page = (ArticlePage) article.getSerializableExtra("PAGE");
        // "CHILD" indexes the page's article list; with the -1 default, a missing extra makes
        // get() throw and fails the test.
        return ((Article) page.getArticles().get(article.getIntExtra("CHILD", -1))).getTitle();
    }

    /** The comment count the first page's article row shows. */
    private static String countShown(NewsActivity news, int child) {
        // Asks the adapter for a fresh child view of group 0 instead of reading an on-screen row,
        // so the check does not depend on layout having run.
        View row = news.expandAdapter.getChildView(0, child, false, null, news.listView);
        return ((TextView) row.findViewById(R.id.count_view)).getText().toString();
    }

    @Test
    public void daysPagesArticlesCountsPagerAndWeatherShow() throws Exception {
        NewsActivity news = open("20240102");
        assertEquals(2, news.expandAdapter.getGroupCount());
        assertTrue(news.listView.isGroupExpanded(0));
        assertEquals("2024.1.2 星期二", news.loadButton.getText().toString());
        // The count and the logo arrive after the articles, so the test waits for them; the second
        // article's empty count is then checked without waiting.
        AppRun.until(() -> "1评".equals(countShown(news, 0)) && news.logoImage.getDrawable() != null);
        assertEquals("", countShown(news, 1));
        List<String> texts = AppRun.texts(news.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("要闻", "2024-01-02", "宁波 多云 6℃ 东北风3级", "实时天气")));

        ExpandableListView list = news.listView;
        // Packed position (group 0, child 1) is turned into a flat list position, which also
        // counts the group header and any expanded children before it.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1)), 0);
        assertEquals("市区新增公共停车位五千个", title(articleOpened(news)));

        // The indexer and both recommended pages appear only after the paper loads; the wait makes
        // sure both pager children exist before the loop reads them.
        AppRun.until(() -> news.indexerLayout.getVisibility() == View.VISIBLE && news.pager.getChildCount() == 2);
        View second = null;
        for (int i = 0; i < 2; i++) {
            View page = news.pager.getChildAt(i);
            // The pages are found by their title prefix, because a ViewPager's child order need
            // not follow its item order.
            if (((TextView) page.findViewById(R.id.pager_title)).getText().toString().startsWith("甬剧")) {
                second = page;
                // marked at the top right only
                assertEquals(View.INVISIBLE, page.findViewById(R.id.topLeft).getVisibility());
                assertEquals(View.VISIBLE, page.findViewById(R.id.topRight).getVisibility());
            }
        }
        // Moving to item 1 first, then clicking the view found above, checks that this page's
        // click opens its own article.
        news.pager.setCurrentItem(1);
        second.performClick();
        assertEquals("甬剧新戏首演获好评", title(articleOpened(news)));

        // The test expects a tap on retry_layout in the weather strip to start WeatherActivity.
        news.findViewById(R.id.retry_layout).performClick();
        assertEquals(WeatherActivity.class.getName(), shadowOf(news).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pullRefreshesAndTabsCollapseExpandAndShowTheArchiveGrid() throws Exception {
        NewsActivity news = open("20240102");
        Object before = news.papers;
        AppRun.pullDown(news.listView);
        // The same identity wait as tapAndLoad: a pull must replace papers, not just finish
        // loading.
        AppRun.until(() -> news.papers != before && loaded(news));

        news.findViewById(R.id.tab_collapse).performClick();
        assertFalse(news.listView.isGroupExpanded(0) || news.listView.isGroupExpanded(1));
        news.findViewById(R.id.tab_expand).performClick();
        assertTrue(news.listView.isGroupExpanded(0) && news.listView.isGroupExpanded(1));
        news.findViewById(R.id.tab_archive).performClick();
        assertEquals(View.VISIBLE, news.gridView.getVisibility());
        // Showing the archive grid hides the list container with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, news.listContainer.getVisibility());
        // the articles with pictures, the first with two
        assertEquals(2, news.gridAdapter.getCount());
        View cell = news.gridAdapter.getView(0, null, news.gridView);
        assertEquals("2", ((TextView) cell.findViewById(R.id.imgNum)).getText().toString());
        // Grid position 1 is the second article with pictures, which opens the same article as the
        // second recommended page.
        shadowOf(news.gridView).performItemClick(1);
        assertEquals("甬剧新戏首演获好评", title(articleOpened(news)));
    }

    @Test
    public void toolbarGoesToPreviousAndNextDayAndOpensThePicker() throws Exception {
        // with no date given, the newest one
        NewsActivity news = open(null);
        // With a null date, the activity chose the newest issue, 20240102.
        assertEquals("20240102", news.date);
        tapAndLoad(news, R.id.arrowLeft);
        assertEquals("20240101", news.date);
        assertEquals("2024.1.1 星期一", news.loadButton.getText().toString());
        // the first issue names itself as the day before, on a line that ends in \r\n
        tapAndLoad(news, R.id.arrowLeft);
        // The date stays the same although a new papers object was loaded, so tapAndLoad's wait
        // still ends here.
        assertEquals("20240101", news.date);
        tapAndLoad(news, R.id.arrowRight);
        assertEquals("20240102", news.date);

        news.loadButton.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertNotNull(picker);
        assertTrue(picker.isShowing());
        // The picker opens on the current date, the 2nd.
        assertEquals(2, picker.getDatePicker().getDayOfMonth());
        // DatePicker months are zero-based, so (2024, 0, 1) is 1 January 2024, which should become
        // date "20240101".
        picker.updateDate(2024, 0, 1);
        Object before = news.papers;
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        AppRun.until(() -> news.papers != before && loaded(news));
        assertEquals("20240101", news.date);
    }
}
