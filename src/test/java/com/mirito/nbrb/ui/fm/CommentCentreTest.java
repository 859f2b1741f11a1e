/*
 * Builds FragmentTabs and reaches its three fragments by page through the pager's
 * TabsPagerAdapter: latest comments at 0, hot comments at 1, my comments at 2. Comments are posted
 * through CommentApi first, then compared with what the fragments' adapters load from the same
 * server. Taps are checked through the ArticleActivity intent, its PAGE extra and CHILD index. Tab
 * buttons and pager position are expected to follow each other both ways.
 */
package com.mirito.nbrb.ui.fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;

import appserver.AppServer;

import com.mirito.nbrb.AppRun;
import com.mirito.nbrb.api.CommentApi;
import com.mirito.nbrb.api.TopApi;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.model.ArticlePage;
import com.mirito.nbrb.model.CommentItem;
import com.mirito.nbrb.ui.ArticleActivity;
import com.mirito.nbrb.util.CommonUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The comment centre, opened as the rank tab opens it: latest, hot and my comments over one pager,
 * against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentCentreTest {

    private FragmentTabs tabs;
    private ViewPager pager;

    @Before
    public void open() throws Exception {
        AppServer.ensureStarted();
    }

    private void openTabs() {
        tabs = Robolectric.buildActivity(FragmentTabs.class,
                new Intent(RuntimeEnvironment.getApplication(), FragmentTabs.class)).setup().get();
        pager = (ViewPager) tabs.findViewById(com.mirito.nbrb.R.id.fm_pager);
    }

    private Object fragment(int page) {
        return ((TabsPagerAdapter) pager.getAdapter()).getItem(page);
    }

    /** The article that the last tap opened, checked against its id and the title of its page. */
    private void assertOpened(String articleId, String title) {
        // getNextStartedActivity removes the intent, so each tap is checked once.
        Intent opened = shadowOf(tabs).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), opened.getComponent().getClassName());
        ArticlePage page = (ArticlePage) opened.getSerializableExtra("PAGE");
        assertEquals(title, page.getTitle());
        // A missing CHILD gives -1 and makes get throw.
        assertEquals(articleId, ((Article) page.getArticles().get(opened.getIntExtra("CHILD", -1))).getId());
    }

    @Test
    public void latestCommentsFirstTabsFollowThePagerAndATapOpensTheArticle() {
        String text = "最新评论" + System.nanoTime();
        assertTrue(CommentApi.postComment("306", text, "tester", 0, 0));
        openTabs();
        assertTrue(tabs.firstTab.isChecked());
        LatestCommentsFragment latest = (LatestCommentsFragment) fragment(0);
        ItemAdapter items = (ItemAdapter) latest.createAdapter();
        // The adapter fills after the fragment loads, so the test polls until it has items.
        AppRun.until(() -> !items.isEmpty());
        // The comment just posted is expected first, as the newest.
        assertEquals(text, ((CommentItem) items.getItem(0)).getContent());
        latest.getListView().performItemClick(null, 0, 0);
        // The opened page is titled with the latest-comments menu string.
        assertOpened("306", tabs.getString(com.mirito.nbrb.R.string.menu_comment_latest));

        tabs.thirdTab.performClick();
        // The third tab moves the pager to 2, and moving the pager to 1 checks the second tab.
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertTrue(tabs.secondTab.isChecked());
    }

    @Test
    public void hotCommentsByDayTheButtonAddsTheDayBefore() {
        openTabs();
        HotCommentsFragment hot = (HotCommentsFragment) fragment(1);
        // One day's group and a visible more button show the first load has finished.
        AppRun.until(() -> hot.adapter.getGroupCount() == 1 && hot.moreButton.getVisibility() == View.VISIBLE);
        // The day is trimmed before it is compared with the group title.
        String day = TopApi.getPopularCommentUpdate().trim();
        assertEquals(day, hot.adapter.getGroup(0));
        List served = TopApi.getPopularCommentTopList(day);
        assertEquals(served.size(), hot.adapter.getChildrenCount(0));
        for (int i = 0; i < served.size(); i++) {
            assertEquals(((CommentItem) served.get(i)).getContent(), ((CommentItem) hot.adapter.getChild(0, i)).getContent());
        }

        hot.moreButton.performClick();
        AppRun.until(() -> hot.adapter.getGroupCount() == 2 && hot.moreButton.getVisibility() == View.VISIBLE);
        // The button adds CommonUtils.previousDay of the first day as a second group, which is
        // expanded.
        assertEquals(CommonUtils.previousDay(day), hot.adapter.getGroup(1));
        assertTrue(hot.listView.isGroupExpanded(1));
        CommentItem first = (CommentItem) hot.adapter.getChild(1, 0);
        // The packed position of group 1 child 0 becomes a flat list position, which counts group
        // headers and expanded children.
        hot.listView.performItemClick(null,
                hot.listView.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0);
        assertOpened(first.getArticle().getId(), "最热评论");
    }

    @Test
    public void myCommentsComeTenAPageAndMoreLoadsTheRest() {
        String stamp = "我的评论" + System.nanoTime() + "-";
        // Eleven comments, 0 to 10: the first page holds ten with stamp+10 on top, and the one
        // left over, stamp+0, arrives at index 10.
        for (int i = 0; i <= 10; i++) {
            assertTrue(CommentApi.postComment("306", stamp + i, "tester", 0, 0));
        }
        openTabs();
        tabs.thirdTab.performClick();
        MyCommentsFragment mine = (MyCommentsFragment) fragment(2);
        ItemAdapter items = (ItemAdapter) mine.createAdapter();
        AppRun.until(() -> !items.isEmpty());
        assertEquals(10, items.getCount());
        assertEquals(stamp + 10, ((CommentItem) items.getItem(0)).getContent());

        ListView list = mine.getListView();
        ((Button) list.getAdapter().getView(list.getCount() - 1, null, list)).performClick();
        AppRun.until(() -> items.getCount() > 10);
        assertEquals(stamp + 0, ((CommentItem) items.getItem(10)).getContent());
    }
}
