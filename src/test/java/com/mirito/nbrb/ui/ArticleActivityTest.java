/*
 * Tests the article screen end to end against the local AppServer, which is ensured running before
 * each test. Helpers open an article the way a list does, through ArticleActivity.launch and
 * AppRun.follow, and wait on the activity's loading and comments fields before any check. Other
 * helpers build touch sequences for the pull to refresh and the picture fling, and read texts from
 * views. The tests cover display and font, links, pictures and the album, favourites, likes,
 * writing comments, closed comments, failures with the server gone and the share menu, checking
 * both the screen and what the server reports through the API classes.
 */
package com.mirito.nbrb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import appserver.AppServer;

import com.hualong.framework.http.HttpUtil;
import com.hualong.framework.util.PrefsUtil;
import com.mirito.nbrb.AppRun;
import com.mirito.nbrb.R;
import com.mirito.nbrb.api.CommentApi;
import com.mirito.nbrb.api.NewspaperPageApi;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.model.CommentItem;
import com.mirito.nbrb.ui.livenews.LiveNewsFragmentActivity;
import com.mirito.nbrb.util.UrlEncoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The article screen: reading, favourite, likes, the comment preview and writing, the share menu and
 * the pictures, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleActivityTest {

    @Before
    public void startServer() throws Exception {
        AppServer.ensureStarted();
    }

    /** Opens the article as the lists open it, and waits until its body and comments are in. */
    static ArticleActivity open(Article article, String title) {
        // A throwaway activity stands in for the list; the start that launch asks of it is taken
        // up by AppRun.follow.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element list with index 0 makes this article the one shown.
        ArticleActivity.launch(list, new ArrayList<>(Arrays.asList(article)), 0, null, title);
        return loaded(AppRun.follow(list, ArticleActivity.class));
    }

    static ArticleActivity loaded(ArticleActivity activity) {
        // The body load clears loading and the comment load sets comments, both in the background,
        // so tests that read either must wait for both.
        AppRun.until(() -> !activity.loading && activity.comments != null);
        return activity;
    }

    /**
     * The same Article a list would hold, fetched straight from the server; an unknown id gives
     * null, as the link test shows.
     */
    static Article article(String id) {
        return NewspaperPageApi.getArticleContent(id);
    }

    /**
     * A down at y 10, a move to y 600 and an up there make a long downward drag within 100 ms. The
     * events go straight to the view's own touch handler, not through its parent's dispatch.
     */
    static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 600, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 600, 0));
    }

    /**
     * Goes through the activity's dispatch so that its gesture handling sees the whole fling: a
     * down, one move at the midpoint and an up within 20 ms at y 100. From 400 to 100 is a
     * leftward fling of 300 pixels; from 100 to 400 is a rightward one.
     */
    static void fling(Activity activity, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    static String text(Activity activity, int id) {
        // Searching from the decor view finds an id anywhere in the window; a missing id or one
        // that is not a TextView throws in the overload below.
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static List<String> previewTexts(ArticleActivity activity) {
        // The preview rows sit in a LinearLayout, and AppRun.texts collects the texts found under
        // it.
        return AppRun.texts(activity.findViewById(R.id.commentList));
    }

    @Test
    public void liveNewsOpensTheArticleInTheTemplateInTheChosenFontAndAPullReloadsIt() throws Exception {
        FontActivity font = Robolectric.buildActivity(FontActivity.class).setup().get();
        // The large font choice is made before the main screen starts, so the article opened later
        // shows in it, as the LARGER check at the end shows.
        font.largeButton.performClick();
        MainActivity main = AppRun.launch();
        // The live news tab runs as a child activity of the main screen, kept by its local
        // activity manager under the class name.
        Activity live = main.getLocalActivityManager().getActivity(LiveNewsFragmentActivity.class.getName());
        ListView list = (ListView) live.findViewById(R.id.listView);
        // Waits for at least one real item beyond the header and footer rows, since the list loads
        // in the background.
        AppRun.until(() -> list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        for (int i = 0; i < list.getCount(); i++) {
            // Header and footer rows are not Articles, so the instanceof check skips them before
            // the id 1 is compared.
            if (list.getItemAtPosition(i) instanceof Article && "1".equals(((Article) list.getItemAtPosition(i)).getId())) {
                list.performItemClick(null, i, i);
            }
        }
        ArticleActivity activity = loaded(AppRun.follow(live, ArticleActivity.class));
        assertEquals("宁波舟山港货物吞吐量再创新高", text(activity, R.id.article_title));
        assertEquals("2024-01-02 08:00", text(activity, R.id.article_date));
        assertEquals("宁波日报", text(activity, R.id.article_author));
        // The body is loaded as HTML with a base URL inside a template whose style limits widths,
        // as the max-width check shows.
        String html = shadowOf(activity.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<p>全年货物吞吐量继续位居全球第一。</p>"));
        assertTrue(html.contains("max-width: 100%"));
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertEquals(WebSettings.TextSize.LARGER, activity.webView.getSettings().getTextSize());

        // The nanoTime suffix makes the text unique, so a comment left by an earlier run cannot
        // match.
        String posted = "刷新后可见" + System.nanoTime();
        // Counted before posting through the API behind the screen's back, so only the pull can
        // bring the new comment onto the screen.
        int before = CommentApi.getComments("1", "Time", "0").size();
        assertTrue(CommentApi.postComment("1", posted, "读者", 0, 0));
        pull(activity.scrollView);
        AppRun.until(() -> previewTexts(activity).contains(posted));
        // The count text is the number followed by a fixed suffix; with 5 comments before the post
        // it must start with 6.
        AppRun.until(() -> text(activity, R.id.comment_number).equals((before + 1) + "条评论"));
    }

    @Test
    public void aLinkToAnArticleOpensItFromTheServer() {
        // The link carries no Article, so the screen must load article 202, named by the path,
        // from the server.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("newsapp://app.example/202"));
        ArticleActivity activity = loaded(Robolectric.buildActivity(ArticleActivity.class, link).setup().get());
        assertTrue(AppRun.texts(activity.getWindow().getDecorView()).contains("版面"));
        assertEquals("市区新增公共停车位五千个", text(activity, R.id.article_title));
        // An unknown id gives null, not an empty article.
        assertNull(NewspaperPageApi.getArticleContent("999"));
    }

    @Test
    public void aFlingMovesThroughThePicturesAndStopsAtTheLast() {
        ArticleActivity activity = open(article("201"), "版面");
        ViewFlipper flipper = (ViewFlipper) activity.findViewById(R.id.flip);
        // Article 201 has two pictures, so the flipper's children are 0 and 1.
        assertEquals(2, flipper.getChildCount());
        fling(activity, 400, 100);
        assertEquals(1, flipper.getDisplayedChild());
        // A second leftward fling on the last picture leaves it there: the flipper does not wrap
        // to the first.
        fling(activity, 400, 100);
        assertEquals(1, flipper.getDisplayedChild());
        fling(activity, 100, 400);
        assertEquals(0, flipper.getDisplayedChild());
    }

    @Test
    public void aTappedPictureOpensTheAlbumWhereSwipingCountsThePictures() {
        ArticleActivity activity = open(article("201"), "版面");
        ViewFlipper flipper = (ViewFlipper) activity.findViewById(R.id.flip);
        // Tapping the first picture starts the album on it, page 1 of 2.
        flipper.getChildAt(0).findViewById(R.id.photo).performClick();
        ShowPicAlbum album = AppRun.follow(activity, ShowPicAlbum.class);
        assertEquals("1 / 2", album.pageText.getText().toString());
        // viewPager is static on ShowPicAlbum, so it is read through the class. The page text
        // follows the current item at once, but the second picture loads in the background, hence
        // the wait.
        ShowPicAlbum.viewPager.setCurrentItem(1);
        assertEquals("2 / 2", album.pageText.getText().toString());
        AppRun.until(() -> ShowPicAlbum.viewPager.getChildCount() == 2
                && ((ImageView) ShowPicAlbum.viewPager.getChildAt(1).findViewById(R.id.pic)).getDrawable() != null);
    }

    @Test
    public void theFavouriteButtonAddsThenRemovesTheArticleAndItsIconFollows() {
        ArticleActivity activity = open(article("3"), "要闻");
        View button = activity.findViewById(R.id.article_fav);
        button.performClick();
        // The favourite call runs in the background; favoriteStatus reads 1 once the article is
        // added and 0 once it is removed.
        AppRun.until(() -> activity.favoriteStatus == 1);
        assertTrue(favoriteIds().contains("3"));
        // The icon is identified by the drawable resource it was made from.
        assertEquals(R.drawable.favorite2, shadowOf(activity.favoriteButton.getDrawable()).getCreatedFromResId());
        button.performClick();
        AppRun.until(() -> activity.favoriteStatus == 0);
        assertFalse(favoriteIds().contains("3"));
        assertEquals(R.drawable.favorite1, shadowOf(activity.favoriteButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withNoAnswerFromTheServerLikesFavouritesAndCommentsFail() {
        ArticleActivity activity = open(article("1"), "要闻");
        // Inside withoutServer no request gets an answer, so each action must report its failure
        // by toast.
        AppRun.withoutServer(() -> {
            ((LinearLayout) activity.findViewById(R.id.commentList)).getChildAt(0).performClick();
            AppRun.until(() -> activity.getString(R.string.comment_hit_fail).equals(ShadowToast.getTextOfLatestToast()));
            activity.favoriteButton.performClick();
            AppRun.until(() -> "收藏操作失败，请稍后再试!".equals(ShadowToast.getTextOfLatestToast()));
            // A failed add leaves the status at 0 and the button on ic_favorite, neither of the
            // two icons the successful test sees.
            assertEquals(0, activity.favoriteStatus);
            assertEquals(R.drawable.ic_favorite, shadowOf(activity.favoriteButton.getDrawable()).getCreatedFromResId());
            // With no answer, the API calls return false instead of throwing.
            assertFalse(CommentApi.deleteFavorite("1"));
            assertFalse(CommentApi.postComment("1", "无人接收", "读者", 0, 0));
        });
    }

    /**
     * Reads the first page of favourites, starting from 0, from the server and collects their ids;
     * each item is cast to Article.
     */
    static List<String> favoriteIds() {
        List<String> ids = new ArrayList<>();
        for (Object favorite : CommentApi.getMyFavorites(0)) {
            ids.add(((Article) favorite).getId());
        }
        return ids;
    }

    @Test
    public void tappingACommentLikesItAndItsCountGoesUpByOne() {
        ArticleActivity activity = open(article("1"), "要闻");
        assertEquals(activity.getString(0x7f070047), activity.commentCountView.getText().toString());
        // comments is in the preview order, so index 0 is the first row below.
        CommentItem first = (CommentItem) activity.comments.get(0);
        int likes = first.getHitCount();
        LinearLayout rows = (LinearLayout) activity.findViewById(R.id.commentList);
        assertEquals("+" + likes, text(rows.getChildAt(0), R.id.tv_likeCount));
        rows.getChildAt(0).performClick();
        // The like goes to the server in the background; the row shows a plus sign and the count,
        // so 3 likes become +4.
        AppRun.until(() -> text(rows.getChildAt(0), R.id.tv_likeCount).equals("+" + (likes + 1)));
        // The server's list ordered by hits must show the count raised by exactly one as well, not
        // only the row.
        for (Object comment : CommentApi.getComments("1", "Hits", "0")) {
            if (((CommentItem) comment).getId().equals(first.getId())) {
                assertEquals(likes + 1, ((CommentItem) comment).getHitCount());
            }
        }
    }

    @Test
    public void aWrittenCommentIsPostedWithItsPlaceAndShownAndAnEmptyOneIsRefused() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The location preferences used when posting: city and district make up the place shown
        // with the comment, and the coordinates go to the server.
        PrefsUtil.putString(app, "loc_city", "宁波");
        PrefsUtil.putString(app, "loc_district", "海曙");
        PrefsUtil.putString(app, "loc_latitude", "29.87");
        PrefsUtil.putString(app, "loc_longitude", "121.55");
        ArticleActivity activity = open(article("2"), "要闻");
        int before = CommentApi.getComments("2", "Time", "0").size();
        activity.findViewById(R.id.article_like).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.panel_comment).getVisibility());
        // Submitting with the box empty only shows a toast, and nothing is posted.
        activity.submitButton.performClick();
        assertEquals(activity.getString(R.string.comment_hit_none), ShadowToast.getTextOfLatestToast());

        String posted = "写下的评论" + System.nanoTime();
        activity.commentInput.setText(posted);
        activity.submitButton.performClick();
        AppRun.until(() -> previewTexts(activity).contains(posted));
        // City and district are joined without a separator into the place shown.
        assertTrue(previewTexts(activity).contains("宁波海曙"));
        assertEquals(View.GONE, activity.findViewById(R.id.panel_comment).getVisibility());
        assertEquals(before + 1, CommentApi.getComments("2", "Time", "0").size());
        // Asks the comment service directly for the newest single comment of article 2, ordered by
        // time, to find the stored coordinates in its XML.
        String served = HttpUtil.getString(UrlEncoder.encodeUrlPort18010("nbGetCommList?lessThan=0&number=1&id=2&orderBy=Time"));
        assertTrue(served.contains("<Latitude>29.87</Latitude><Longitude>121.55</Longitude>"));
    }

    @Test
    public void aClosedArticleRefusesComments() {
        ArticleActivity activity = open(article("4"), "要闻");
        // commentClosed is set by the background load, so it has to be waited for.
        AppRun.until(() -> activity.commentClosed);
        assertEquals(activity.getString(0x7f070048), activity.commentCountView.getText().toString());
        activity.findViewById(R.id.article_like).performClick();
        // On a closed article the write button only shows a toast, and the panel stays hidden.
        assertEquals(activity.getString(0x7f07004c), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.panel_comment).getVisibility());
    }

    @Test
    public void eachOfTheSixShareEntriesOpensTheShareScreenForItsPlatform() {
        ArticleActivity activity = open(article("1"), "要闻");
        // The expected icon resources of entries 0 to 5, in menu order.
        int[] icons = {0x7f0200eb, 0x7f0200dc, 0x7f0200ad, 0x7f0200e7, 0x7f0200a5, 0x7f020096};
        for (int i = 0; i < 6; i++) {
            // The menu is opened anew each round, and the latest dialog is read again.
            activity.findViewById(R.id.article_share).performClick();
            ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            ListView entries = ShadowAlertDialog.getLatestAlertDialog().getListView();
            TextView entry = (TextView) entries.getAdapter().getView(i, null, entries).findViewById(android.R.id.text1);
            // Entry titles are consecutive string resources, so entry i's title is the i-th one
            // after the first.
            assertEquals(activity.getString(0x7f07007e + i), entry.getText().toString());
            assertEquals(icons[i], shadowOf(entry.getCompoundDrawables()[0]).getCreatedFromResId());
            dialog.clickOnItem(i);
            Intent share = shadowOf(activity).getNextStartedActivity();
            assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
            // The share type extra is the entry's position, so entry 3 starts the share screen
            // with type 3.
            assertEquals(i, share.getIntExtra("com.mirito.nbrb.share_type", -1));
            // The title is the article title in brackets, a full stop and the fixed share text.
            assertEquals("[宁波舟山港货物吞吐量再创新高]。" + activity.getString(R.string.artilce_share_content),
                    share.getStringExtra("com.mirito.nbrb.share_title"));
            // The picture must already exist as a file named share.jpg when the share screen
            // starts.
            File picture = new File(share.getStringExtra("com.mirito.nbrb.share_path"));
            assertEquals("share.jpg", picture.getName());
            assertTrue(picture.isFile());
        }
    }
}
