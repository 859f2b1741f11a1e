/*
 * Opens an article's comments screen as a user would, from a plain activity through
 * ArticleActivity to CommentActivityGroup, with AppServer started before each test. The group
 * holds one CommentActivity per order, "Time" and "Hits", whose loading flag and comments list the
 * helpers poll until a load ends. Results are compared with what CommentApi reads from the same
 * server, so tests share its data and use unique texts to find their own comments.
 */
package com.mirito.nbrb.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import appserver.AppServer;

import com.hualong.framework.http.HttpUtil;
import com.hualong.framework.util.PrefsUtil;
import com.mirito.nbrb.AppRun;
import com.mirito.nbrb.R;
import com.mirito.nbrb.api.CommentApi;
import com.mirito.nbrb.api.NewspaperPageApi;
import com.mirito.nbrb.model.CommentItem;
import com.mirito.nbrb.ui.ArticleActivity;
import com.mirito.nbrb.util.UrlEncoder;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The comments screen, opened from an article's comment count: its lists by time and by hits, load
 * more, refresh, praise and writing, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityGroupTest {

    @Before
    public void startServer() throws Exception {
        // Called before every test, so it must do nothing when the server already runs.
        AppServer.ensureStarted();
    }

    /** Opens the article as a list does, then its comments screen from the comment count. */
    static CommentActivityGroup openComments(String articleId) {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // The article is fetched from the server and passed as a one-item list opened at index 0.
        ArticleActivity.launch(list, new ArrayList<>(Arrays.asList(NewspaperPageApi.getArticleContent(articleId))), 0, null, "要闻");
        ArticleActivity article = AppRun.follow(list, ArticleActivity.class);
        TextView count = (TextView) article.findViewById(R.id.comment_number);
        // The count arrives after the screen opens, so the test waits for its text before tapping
        // it.
        AppRun.until(() -> count.getText().length() > 0);
        count.performClick();
        return AppRun.follow(article, CommentActivityGroup.class);
    }

    static CommentActivity shown(CommentActivityGroup group, String type) {
        CommentActivity list = (CommentActivity) group.getLocalActivityManager().getActivity(type);
        // A null comments list means the first load has not finished; both conditions must hold
        // before the list is read.
        AppRun.until(() -> !list.loading && list.comments != null);
        return list;
    }

    static CommentItem item(CommentActivity list, int index) {
        return (CommentItem) list.comments.get(index);
    }

    @Test
    public void theCommentCountOpensTheListsByTimeAndByHitsWhereATapPraises() {
        CommentActivityGroup group = openComments("1");
        CommentActivity byTime = shown(group, "Time");
        assertEquals(CommentApi.getComments("1", "Time", "0").size(), byTime.comments.size());
        for (int i = 1; i < byTime.comments.size(); i++) {
            // By time, ids fall strictly from row to row, so the newest comment comes first.
            assertTrue(Integer.parseInt(item(byTime, i - 1).getId()) > Integer.parseInt(item(byTime, i).getId()));
        }
        // The first radio button switches the group to the Hits list.
        group.findViewById(R.id.channel_radio_btn_no1).performClick();
        CommentActivity byHits = shown(group, "Hits");
        for (int i = 1; i < byHits.comments.size(); i++) {
            assertTrue(item(byHits, i - 1).getHitCount() >= item(byHits, i).getHitCount());
        }
        CommentItem top = item(byHits, 0);
        int hits = top.getHitCount();
        // The header count is added so the tap lands on the first comment, not on a header.
        int row = byHits.listView.getHeaderViewsCount();
        byHits.listView.performItemClick(null, row, row);
        // A tap praises the comment: its count rises by one in the list, in the row's "+n" text
        // and on the server.
        AppRun.until(() -> item(byHits, 0).getHitCount() == hits + 1);
        TextView likes = (TextView) byHits.adapter.getView(0, null, byHits.listView).findViewById(R.id.tv_likeCount);
        assertEquals("+" + (hits + 1), likes.getText().toString());
        assertEquals(hits + 1, ((CommentItem) CommentApi.getComments("1", "Hits", "0").get(0)).getHitCount());
    }

    @Test
    public void moreLoadsTheNextPageAPullRefreshesAndAWrittenCommentIsListed() {
        // Eleven comments are one more than the first page of ten holds, so load more has
        // something to fetch.
        for (int i = 0; i < 11; i++) {
            assertTrue(CommentApi.postComment("9", "第" + i + "条", "读者", 0, 0));
        }
        CommentActivityGroup group = openComments("9");
        CommentActivity byTime = shown(group, "Time");
        assertEquals(10, byTime.comments.size());
        assertEquals(group.getString(R.string.btn_load_more), byTime.loadMoreButton.getText().toString());
        byTime.loadMoreButton.performClick();
        AppRun.until(() -> !byTime.loading && byTime.comments.size() > 10);

        String other = "别处发表" + System.nanoTime();
        // Posted through the API, not the screen, so only a refresh can bring it into the list.
        assertTrue(CommentApi.postComment("9", other, "读者", 0, 0));
        AppRun.pullDown(byTime.listView);
        AppRun.until(() -> !byTime.loading && other.equals(item(byTime, 0).getContent()));
        // a pull while more are loading reloads the first page once they are in
        byTime.loadMoreButton.performClick();
        AppRun.pullDown(byTime.listView);
        AppRun.until(() -> !byTime.loading);
        // The refresh replaces the appended list with the first page of ten, newest on top.
        assertEquals(10, byTime.comments.size());
        assertEquals(other, item(byTime, 0).getContent());

        // The stored location goes out with a written comment: city and district join into the
        // author "宁波江北", and latitude and longitude reach the server.
        PrefsUtil.putString(group, "loc_city", "宁波");
        PrefsUtil.putString(group, "loc_district", "江北");
        PrefsUtil.putString(group, "loc_latitude", "29.89");
        PrefsUtil.putString(group, "loc_longitude", "121.56");
        String written = "这里写的" + System.nanoTime();
        group.inputField.setText(written);
        group.submitButton.performClick();
        AppRun.until(() -> !byTime.loading && written.equals(item(byTime, 0).getContent()));
        // Sending clears the input field.
        assertEquals("", group.inputField.getText().toString());
        assertEquals("宁波江北", item(byTime, 0).getAuthor());
        // Reads the newest comment for article 9 straight from the server to check the stored
        // coordinates.
        String served = HttpUtil.getString(UrlEncoder.encodeUrlPort18010("nbGetCommList?lessThan=0&number=1&id=9&orderBy=Time"));
        assertTrue(served.contains("<Latitude>29.89</Latitude><Longitude>121.56</Longitude>"));
    }
}
