/*
 * Drives the live news and life tabs from the main screen. The setup method launches the app and
 * takes the hosted live news activity. tab() taps a radio button and finds that page's fragment by
 * the tag the pager adapter gives it, and rows() and opened() reduce a list to ids and the last
 * started article to its id. Tests cover paging by footer, pull to refresh, the banner and its ad,
 * a row's layout rules and how a page survives swiping away.
 */
package com.mirito.nbrb.ui.livenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mirito.nbrb.AppRun;
import com.mirito.nbrb.R;
import com.mirito.nbrb.ad.AdDirectory;
import com.mirito.nbrb.ad.AdPosition;
import com.mirito.nbrb.ad.AdUrls;
import com.mirito.nbrb.ad.AdView;
import com.mirito.nbrb.api.LiveNewsApi;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.model.ArticlePage;
import com.mirito.nbrb.ui.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The live news tab and the life tab as a user runs them from the main screen, against the server
 * replacement (category 107, the third tab, holds 21 articles: two pages and an inline ad).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveNewsTest {

    private MainActivity main;
    private LiveNewsFragmentActivity live;

    @Before
    public void launch() throws Exception {
        main = AppRun.launch();
        // The live news tab's activity is looked up, by class name, among the main screen's hosted
        // activities.
        live = (LiveNewsFragmentActivity) main.getLocalActivityManager().getActivity(LiveNewsFragmentActivity.class.getName());
    }

    /** Taps the tab and waits for its page's list. */
    private static LiveNewsFragment tab(Activity activity, int group, int index) {
        ((RadioGroup) activity.findViewById(group)).getChildAt(index).performClick();
        // Pages are found by the tag form "android:switcher:<pager id>:<index>" that
        // FragmentPagerAdapter gives its fragments.
        LiveNewsFragment page = (LiveNewsFragment) ((android.support.v4.app.FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + index);
        AppRun.until(() -> page.newsList != null);
        return page;
    }

    /** The list's rows: an article's id, "ad" for an ad row. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            // Header and footer items are neither Article nor AdView and are left out; ad rows
            // count, so indexes match adapter positions.
            if (item instanceof Article || item instanceof AdView) {
                rows.add(item instanceof AdView ? "ad" : ((Article) item).getId());
            }
        }
        return rows;
    }

    /** The article ArticleActivity was last started on. */
    static String opened(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // PAGE holds the ArticlePage and CHILD the index into its articles; a missing CHILD gives
        // -1 and fails the lookup.
        return ((Article) ((ArticlePage) intent.getSerializableExtra("PAGE")).getArticles().get(intent.getIntExtra("CHILD", -1))).getId();
    }

    @Test
    public void categoryTabListsPagesOnByFooterAndRefreshesByPull() {
        LiveNewsFragment page = tab(live, R.id.radioGroup, 2);
        assertEquals("国内", live.getTitle());
        List<String> rows = rows(page.listView);
        // The first page of 20 articles, 321 down to 302, holds an ad at row 10; that shifts 311
        // to row 11 and 302 to row 20.
        assertEquals(Arrays.asList("321", "312", "ad", "311", "302"),
                Arrays.asList(rows.get(0), rows.get(9), rows.get(10), rows.get(11), rows.get(20)));
        assertEquals("加载更多", page.loadMoreButton.getText().toString());

        page.loadMoreButton.performClick();
        // The footer load brings the last article, 301, making 21. With nothing left, the button
        // says so and stops taking clicks.
        AppRun.until(() -> page.newsList.size() == 21);
        assertTrue(rows(page.listView).contains("301"));
        assertEquals("没有更多了", page.loadMoreButton.getText().toString());
        assertFalse(page.loadMoreButton.isClickable());

        AppRun.pullDown(page.listView);
        // A pull drops back to the first 20 articles and re-enables the footer text.
        AppRun.until(() -> page.newsList.size() == 20);
        assertEquals("加载更多", page.loadMoreButton.getText().toString());
        // the pull header is closed again
        AppRun.settle(100);
        // After the animation settles, the pull header at child 0 must be closed to zero height.
        assertEquals(0, page.listView.getChildAt(0).getHeight());
    }

    @Test
    public void tapOnARowBelowAnAdOpensItsArticleMarksItReadAndKeepsTheAds() {
        LiveNewsFragment page = tab(live, R.id.radioGroup, 2);
        // rows includes the ad row, so indexOf gives the adapter position of 308; adding the
        // headers makes it the list position.
        int row = page.listView.getHeaderViewsCount() + rows(page.listView).indexOf("308");
        page.listView.performItemClick(null, row, 0);
        assertEquals("308", opened(live));
        assertEquals("ad", rows(page.listView).get(10));
        View view = page.adapter.getView(row - page.listView.getHeaderViewsCount(), null, page.listView);
        // A fresh row view for the opened article shows its title in gray, the read mark, and the
        // ad is still at row 10.
        assertEquals(live.getResources().getColor(R.color.gray), ((TextView) view.findViewById(R.id.news_title_view)).getCurrentTextColor());
    }

    @Test
    public void bannerOpensItsHeadlineAddsTheTopNewsAdAndShowsRefreshedHeadlines() {
        LiveNewsFragment page = tab(live, R.id.radioGroup, 0);
        AppRun.until(() -> page.headlineList != null);
        assertEquals(View.VISIBLE, page.bannerContainer.getVisibility());
        page.bannerPager.getChildAt(0).performClick();
        assertEquals("1", opened(live));

        // the ad, kept by an earlier load, is the last page after a refresh
        File ad = new File(AdDirectory.directory, AdUrls.buildAdCode("livenews_1", AdPosition.TOP_NEWS));
        AppRun.until(ad::exists);
        AppRun.pullDown(page.listView);
        AppRun.until(() -> page.topNewsTask.getStatus() == AsyncTask.Status.FINISHED && page.bannerAdapter.getCount() == 2);
        assertEquals(2, page.bannerIndexer.getChildCount());

        // a refresh that brings other headlines shows them, and a tap opens what is shown
        String shown = ((Article) page.headlineList.get(0)).getTitle();
        List other = LiveNewsApi.getFeaturedLiveNews(0, NewsCategory.NEWS_2.getCategoryId());
        // Feeding another category's headlines straight to showTopNews must replace what the
        // banner shows. A tap must then open the new first headline, not the old one.
        new TopNewsLoadTask(page).showTopNews(other);
        AppRun.settle(100);
        assertTrue(AppRun.texts(page.bannerPager).contains(((Article) other.get(0)).getTitle()));
        assertFalse(AppRun.texts(page.bannerPager).contains(shown));
        page.bannerPager.getChildAt(0).performClick();
        assertEquals(((Article) other.get(0)).getId(), opened(live));
    }

    @Test
    public void rowShowsHtmlTitleCutSummaryCountMarksAndTheIconBeforeItsSeparator() {
        NewsListAdapter adapter = new NewsListAdapter(live);
        Article topic = new Article();
        topic.setArticleId("901");
        topic.setTitle("<b>两会</b>");
        topic.setAbstract("要".repeat(40));
        topic.setCommentNumber("3");
        topic.setSpecialTopic(true);
        topic.setIconPicture("images/news.png%%images/page.png");
        Article pushed = new Article();
        pushed.setArticleId("902");
        pushed.setAbstract("闻".repeat(60));
        pushed.setCommentNumber("-1");
        pushed.setPushed(true);
        adapter.setItems(Arrays.asList(topic, pushed));

        View row = adapter.getView(0, null, null);
        // The HTML title shows as plain text. A 40-character summary is cut to 30 plus an
        // ellipsis, and the count reads "3评论".
        assertEquals(Arrays.asList("两会", "要".repeat(30) + "…", "3评论"), AppRun.texts(row));
        assertEquals(View.VISIBLE, row.findViewById(R.id.news_topic_icon).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.news_live_icon).getVisibility());
        ImageView icon = (ImageView) row.findViewById(R.id.news_icon_view);
        AppRun.until(() -> icon.getDrawable() != null);
        // an icon that comes late, for the article the row showed before, is dropped
        Drawable shown = icon.getDrawable();
        // The callback is given a picture path different from the one the row is showing, so its
        // drawable is ignored.
        new NewsIconCallback(adapter, (NewsViewHolder) row.getTag()).onImageLoaded(new ColorDrawable(), "images/other.png");
        assertSame(shown, icon.getDrawable());

        View second = adapter.getView(1, null, null);
        // With no icon the summary limit is 50. The count "-1" shows no count text and the pushed
        // flag shows the live icon.
        assertEquals(Arrays.asList("闻".repeat(50) + "…"), AppRun.texts(second));
        assertEquals(View.VISIBLE, second.findViewById(R.id.news_live_icon).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.news_icon_layout).getVisibility());
    }

    @Test
    public void pageSwipedAwayFromAndTappedBackToShowsItsList() {
        LiveNewsFragment first = tab(live, R.id.radioGroup, 0);
        AppRun.until(() -> first.headlineList != null);
        for (int index = 1; index <= 3; index++) {
            // Swiping the pager to index 3 must move the checked tab with it, which the title then
            // shows.
            live.viewPager.setCurrentItem(index);
        }
        // the tab follows the swiped pager
        assertEquals("国际", live.getTitle());
        tab(live, R.id.radioGroup, 2);
        tab(live, R.id.radioGroup, 1);
        LiveNewsFragment back = tab(live, R.id.radioGroup, 0);
        // Tapping back to the first tab returns the same fragment instance, with its list, banner
        // and loading state intact.
        assertEquals(first, back);
        assertEquals(Arrays.asList("7", "3", "2", "1"), rows(back.listView));
        assertEquals(View.GONE, back.loadingLayout.getVisibility());
        assertEquals(View.VISIBLE, back.bannerContainer.getVisibility());
    }

    @Test
    public void lifeTabTitlesEachTabWithItsCategory() {
        main.findViewById(R.id.tab_livenews).performClick();
        LifeNewsFragmentActivity life = (LifeNewsFragmentActivity) main.getLocalActivityManager().getActivity(LifeNewsFragmentActivity.class.getName());
        assertEquals("美食", life.getTitle());
        // The life tab shows its first category's title at once, and article 10 in its list marks
        // the first load as done.
        AppRun.until(() -> rows((ListView) life.findViewById(R.id.listView)).contains("10"));
        tab(life, R.id.tabGroup, 1);
        assertEquals("旅游", life.getTitle());
    }
}
