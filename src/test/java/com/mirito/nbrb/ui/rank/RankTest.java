/*
 * Walks the rank tab of the main menu against the server replacement and compares each list with
 * what TopApi returns for the same day. The click rank activity under the "hit" tag is checked for
 * its first day group, its thumbnails, the day before loaded through loadMoreButton, the pull back
 * to one day and the intent a row tap starts. ImageLoadCallback is called directly to show that a
 * late image for another article leaves the row's picture alone. The comment rank tab is checked
 * the same way through assertGroup, which compares one group's children with a served list by
 * title, in order.
 */
package com.mirito.nbrb.ui.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.mirito.nbrb.AppRun;
import com.mirito.nbrb.R;
import com.mirito.nbrb.api.TopApi;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.model.ArticlePage;
import com.mirito.nbrb.ui.ArticleActivity;
import com.mirito.nbrb.ui.MainActivity;
import com.mirito.nbrb.ui.fm.FragmentTabs;
import com.mirito.nbrb.util.CommonUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rank tab of the main menu: the click and comment rank lists by date, against the server
 * replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class RankTest {

    /**
     * The click rank shows the day UPDATE.TXT names with thumbnails; the date button adds the day
     * before, and goes once a day has no list; a pull goes back to the latest day alone; a tap opens
     * the article. The second tab shows the comment rank, the third opens the comment centre.
     */
    @Test
    public void rankListsByDateMoveRefreshAndOpen() throws Exception {
        MainActivity main = AppRun.launch();
        ((RadioButton) main.findViewById(R.id.tab_rank)).performClick();
        RankActivityGroup group = (RankActivityGroup) main.getLocalActivityManager().getActivity(RankActivityGroup.class.getName());
        RankActivity hit = (RankActivity) group.getLocalActivityManager().getActivity("hit");
        // A non-null resultList marks the first load as done.
        AppRun.until(() -> hit.resultList != null);
        String day = TopApi.getUpdate("djph").trim();
        // keySet().toString() checks which days are held and in what order; here only the day that
        // TopApi's "djph" update names.
        assertEquals("[" + day + "]", hit.resultMap.keySet().toString());
        List served = TopApi.getTopPageList(day);
        assertGroup(hit, 0, served);
        List shown = AppRun.texts(hit.listView);
        assertTrue(shown.contains(CommonUtils.formatCompactDateWithWeek(day)));
        assertTrue(shown.contains(((Article) served.get(0)).getTitle()));
        ImageView pic = (ImageView) hit.listView.findViewById(R.id.pic);
        AppRun.until(() -> pic.getDrawable() != null);
        // a picture that comes late, for the article the row showed before, is dropped
        Drawable picture = pic.getDrawable();
        // The holder is the tag of the row two parents above the picture; the callback gets a URL
        // for an image the row is not showing, so the drawable must stay the same object.
        new ImageLoadCallback(hit.adapter, (ChildViewHolder) ((View) pic.getParent().getParent()).getTag())
                .onImageLoaded(new ColorDrawable(), "images/other.png");
        assertSame(picture, pic.getDrawable());

        String dayBefore = CommonUtils.previousDay(day);
        hit.loadMoreButton.performClick();
        // The button showing again marks the end of the load, so the wait needs both it and the
        // second day.
        AppRun.until(() -> hit.resultMap.size() == 2 && hit.loadMoreButton.getVisibility() == View.VISIBLE);
        assertEquals("[" + day + ", " + dayBefore + "]", hit.resultMap.keySet().toString());
        assertGroup(hit, 1, TopApi.getTopPageList(dayBefore));
        assertTrue(hit.listView.isGroupExpanded(1));
        // the server has no list for the day before that
        hit.loadMoreButton.performClick();
        // With no list for that day the button goes GONE, and currentDate stays at the last day
        // that had one.
        AppRun.until(() -> hit.loadMoreButton.getVisibility() == View.GONE);
        assertEquals(2, hit.resultMap.size());
        assertEquals(dayBefore, hit.currentDate);

        AppRun.pullDown(hit.listView);
        // A pull drops the earlier days and reloads the latest alone, with the button back.
        AppRun.until(() -> hit.resultMap.size() == 1 && hit.loadMoreButton.getVisibility() == View.VISIBLE);
        assertEquals(day, hit.currentDate);

        ExpandableListView list = hit.listView;
        // Group 0, child 1 is turned into a flat position that counts the group header.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1)), 0);
        Intent opened = shadowOf(hit).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), opened.getComponent().getClassName());
        ArticlePage page = (ArticlePage) opened.getSerializableExtra("PAGE");
        // The page carries the hits title string, and CHILD must point to the article with the id
        // of the second served one.
        assertEquals(main.getString(R.string.weather_category_hits), page.getTitle());
        assertEquals(((Article) served.get(1)).getId(),
                ((Article) page.getArticles().get(opened.getIntExtra("CHILD", -1))).getId());

        group.findViewById(R.id.tab2).performClick();
        RankActivity commentRank = (RankActivity) group.getLocalActivityManager().getActivity("comment_rank");
        assertNotNull(commentRank);
        // The comment rank is built only when tab2 is shown, so the wait begins after the click.
        AppRun.until(() -> commentRank.resultList != null);
        assertGroup(commentRank, 0, TopApi.getPopularArticleTopList(TopApi.getPopularArticleUpdate().trim()));

        group.findViewById(R.id.tab3).performClick();
        // tab3 starts FragmentTabs from the group instead of showing a list.
        assertEquals(FragmentTabs.class.getName(), shadowOf(group).getNextStartedActivity().getComponent().getClassName());
    }

    /** The group lists the served articles in their order. */
    private static void assertGroup(RankActivity rank, int group, List served) {
        // The counts are compared first, so an extra or missing child fails before any title is
        // read.
        assertEquals(served.size(), rank.adapter.getChildrenCount(group));
        for (int i = 0; i < served.size(); i++) {
            assertEquals(((Article) served.get(i)).getTitle(), ((Article) rank.adapter.getChild(group, i)).getTitle());
        }
    }
}
