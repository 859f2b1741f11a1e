/*
 * Runs the forum screens end to end under Robolectric. Each test launches the main screen through
 * AppRun, drives views by clicks, waits with AppRun.until for background loads, and compares what
 * a screen shows with what ForumApi returns for the same query. Several tests post threads or
 * replies before or during the run, so board contents grow from test to test; for that reason
 * expectations are read back from ForumApi rather than fixed. The private helpers open the forum
 * tab, log in, switch to the fourth board, finish the thread page's load and find a view by its
 * text. Two ids helpers reduce API lists and list views to id lists, so the two can be compared.
 */
package com.mirito.nbrb.ui.forum;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import appserver.AppServer;

import com.hualong.framework.ui.WebBrowserActivity;
import com.hualong.framework.util.PrefsUtil;
import com.mirito.nbrb.AppRun;
import com.mirito.nbrb.R;
import com.mirito.nbrb.api.ForumApi;
import com.mirito.nbrb.model.SubForumItem;
import com.mirito.nbrb.model.ThreadItem;
import com.mirito.nbrb.model.ThreadRankItem;
import com.mirito.nbrb.ui.MainActivity;
import com.mirito.nbrb.ui.MoreActivity;
import com.mirito.nbrb.ui.SettingsActivity;
import com.mirito.nbrb.ui.SettingsforumActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The forum from the main screen's forum tab, its action button and Settings' forum entry, against
 * the server replacement. Posts go to the fourth board as the user "reader".
 */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {

    @Test
    public void boardsListTheirThreadsAndATapOpensTheThread() throws Exception {
        MainActivity main = AppRun.launch();
        ForumArticleListActivity list = forumTab(main);
        List boards = ForumApi.getAllForums();
        assertEquals(((SubForumItem) boards.get(3)).getName(), list.timeThreeButton.getText().toString());
        // The tab opens on the board at index 0, and its rows must equal that board's first page
        // of 10. Every first-page query in this file passes "1999999999" as the cursor.
        assertEquals(ids(ForumApi.getThreadList(boardId(0), 10, "1999999999")), ids(list.listView));
        list.findViewById(R.id.group_one_radiobutton2).performClick();
        // The wait only ends once pageItems is set; the comparison that follows against board 1 is
        // what shows the switch took effect.
        AppRun.until(() -> list.pageItems != null);
        assertEquals(ids(ForumApi.getThreadList(boardId(1), 10, "1999999999")), ids(list.listView));
        list.findViewById(R.id.group_two_radiobutton2).performClick();
        AppRun.until(() -> list.pageItems != null);
        assertEquals(ids(ForumApi.getThreadList(boardId(2), 10, "1999999999")), ids(list.listView));
        list.findViewById(R.id.group_one_radiobutton1).performClick();
        AppRun.until(() -> list.pageItems != null);
        // Going back to group one's first button hides the timeGroup row that the group-two
        // choices used.
        assertEquals(View.GONE, list.timeGroup.getVisibility());
        // Header views come before the thread rows, so position getHeaderViewsCount() is the first
        // thread; the click and the lookup must use the same position.
        ThreadRankItem first = (ThreadRankItem) list.listView.getItemAtPosition(list.listView.getHeaderViewsCount());
        list.listView.performItemClick(null, list.listView.getHeaderViewsCount(), 0);
        // follow checks that the detail activity was started, and its articleId must be the tapped
        // row's id.
        assertEquals(first.getId(), AppRun.follow(list, ForumArticleDetailActivity.class).articleId);
    }

    @Test
    public void moreAppendsTheOlderThreadsAndPullingReloadsTheBoard() throws Exception {
        // Posts until board 4 holds at least 11 threads, so the first page of 10 is full and an
        // older page exists for the load-more step.
        while (ForumApi.getThreadList("4", 11, "1999999999").size() < 11) {
            ForumApi.postThread("4", "reader", "reader123", null, "旧帖\n内容");
        }
        ForumArticleListActivity list = forumTab(AppRun.launch());
        showFourthBoard(list);
        List page = ForumApi.getThreadList("4", 10, "1999999999");
        List<String> expected = ids(page);
        // The older page starts from the cursor given by getLastId of the tenth item (index 9).
        // The expected rows are the first page followed by that page.
        expected.addAll(ids(ForumApi.getThreadList("4", 10, ((ThreadRankItem) page.get(9)).getLastId())));
        assertEquals(View.VISIBLE, list.loadMoreButton.getVisibility());
        list.loadMoreButton.performClick();
        // The wait ends once more than one page is listed; the next assertion then checks the
        // exact order of both pages.
        AppRun.until(() -> ids(list.listView).size() > 10);
        assertEquals(expected, ids(list.listView));

        // nanoTime makes the title unique, so the top row can be identified even though earlier
        // tests left threads on this board.
        String title = "新帖" + System.nanoTime();
        ForumApi.postThread("4", "reader", "reader123", null, title + "\n内容");
        AppRun.pullDown(list.listView);
        // A pull reloads only the first page, so the list drops back to exactly 10 rows and the
        // new post heads it.
        AppRun.until(() -> ids(list.listView).size() == 10);
        assertEquals(title, ((ThreadRankItem) list.listView.getItemAtPosition(list.listView.getHeaderViewsCount())).getTitle());
        // The count label is waited for, not asserted at once. It is compared with the count
        // re-read from getAllForums after the post.
        AppRun.until(() -> list.countView.getText().toString().equals(((SubForumItem) ForumApi.getAllForums().get(3)).getCount()));
    }

    @Test
    public void threadShowsItsContentThenItsRepliesOnDemand() throws Exception {
        ForumArticleListActivity list = forumTab(AppRun.launch());
        // Opens the first thread of the default board, whichever thread that is; later checks read
        // its data back through detail.articleId.
        list.listView.performItemClick(null, list.listView.getHeaderViewsCount(), 0);
        ForumArticleDetailActivity detail = AppRun.follow(list, ForumArticleDetailActivity.class);
        ThreadItem thread = ForumApi.getThreadContent(detail.articleId);
        ShadowWebView web = open(detail);
        // The content is sent as one javascript:showContent call, with every newline turned into
        // <br/>. The title is not part of this string; titleView shows it.
        assertEquals("javascript:showContent('" + thread.getContent().replaceAll("\n", "<br/>") + "')", web.getLastLoadedUrl());
        assertEquals(thread.getTitle(), detail.titleView.getText().toString());

        detail.commentBar.performClick();
        // Tapping the comment bar loads the replies into the same WebView through a showComment
        // call; the first 10 replies are checked.
        AppRun.until(() -> web.getLastLoadedUrl().startsWith("javascript:showComment"));
        for (Object reply : ForumApi.getReplyList(detail.articleId, 10, "0")) {
            assertTrue(web.getLastLoadedUrl().contains(">" + ((ThreadItem) reply).getContent() + "</div>"));
        }
        assertEquals(detail.getString(R.string.forum_reply_none), detail.dateView.getText().toString());
        // Once the replies are shown, the date line reads forum_reply_none and the bar is no
        // longer clickable, so a second tap cannot reload.
        assertFalse(detail.commentBar.isClickable());
    }

    @Test
    public void markupInAThreadAndLineEndingsInAReplyShowAsText() throws Exception {
        // This test never calls AppRun.launch. It starts the server itself and builds the detail
        // screen straight from an intent that carries the thread id.
        AppServer.ensureStarted();
        ForumApi.postThread("4", "reader", "reader123", null, "标记\n<b>粗</b>%27");
        // A page of size 1 with the first-page cursor returns the newest thread, which is the one
        // just posted.
        String id = ((ThreadRankItem) ForumApi.getThreadList("4", 1, "1999999999").get(0)).getId();
        ForumApi.postReply(id, "reader", "reader123", null, "第一行\r\n第二行");
        ForumArticleDetailActivity detail = Robolectric.buildActivity(ForumArticleDetailActivity.class,
                new Intent().putExtra("com.mirito.nbrb.forum_article_id", id)).setup().get();
        ShadowWebView web = open(detail);
        // The first line "标记" is taken as the title and left out. In the body, angle brackets
        // become &lt; and &gt; and % becomes &#37;, so "<b>粗</b>%27" shows as text.
        assertEquals("javascript:showContent('&lt;b&gt;粗&lt;/b&gt;&#37;27')", web.getLastLoadedUrl());
        detail.commentBar.performClick();
        AppRun.until(() -> web.getLastLoadedUrl().startsWith("javascript:showComment"));
        // In the reply, only \n turns into <br/>. The \r stays and appears in the loaded URL as a
        // backslash followed by r, so the line ending is shown and not run as script.
        assertTrue(web.getLastLoadedUrl().contains(">第一行\\r<br/>第二行</div>"));
    }

    @Test
    public void aPhotoTakenAcrossARebuildAndAPictureWithoutAPathAreAttached() throws Exception {
        Intent intent = new Intent().putExtra("com.mirito.nbrb.forum_post_type", 1);
        ActivityController<ForumPostOrReplyActivity> reply = Robolectric.buildActivity(ForumPostOrReplyActivity.class, intent).setup();
        reply.get().findViewById(R.id.image_container).performClick();
        // Item 0 of the image chooser starts a capture, whose EXTRA_OUTPUT Uri names the file the
        // camera is to write.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult capture = shadowOf(reply.get()).getNextStartedActivityForResult();
        File photo = new File(((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // Writes a real 8x8 PNG to that path, standing where the camera's output would be.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the screen is rebuilt (turned) while the camera is open
        reply.recreate();
        // The result goes to the rebuilt instance, so the capture path has to survive recreate for
        // imageFile to equal the photo.
        shadowOf(reply.get()).callOnActivityResult(capture.requestCode, Activity.RESULT_OK, null);
        assertEquals(photo, reply.get().imageFile);

        // a picture from a provider that gives no file path
        reply.get().findViewById(R.id.image_container).performClick();
        // Item 1 starts a picker. The content Uri it returns has no file path, so the bytes can
        // only come through the content resolver.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        Intent pick = shadowOf(reply.get()).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://pictures.example/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(reply.get().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(reply.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // The picked stream must be copied into imageFile byte for byte, not decoded and
        // re-encoded.
        assertArrayEquals(png.toByteArray(), Files.readAllBytes(reply.get().imageFile.toPath()));
    }

    @Test
    public void settingsForumEntryLogsInAndOut() throws Exception {
        MainActivity main = AppRun.launch();
        main.findViewById(R.id.tab_more).performClick();
        // The main screen hosts each tab as a child activity, keyed by the class name, in its
        // LocalActivityManager.
        MoreActivity more = (MoreActivity) main.getLocalActivityManager().getActivity(MoreActivity.class.getName());
        more.findViewById(R.id.more_btn_settings).performClick();
        SettingsActivity settings = AppRun.follow(more, SettingsActivity.class);
        settings.findViewById(R.id.settings_item_forum).performClick();
        // Robolectric only records the intent SettingsActivity started, so the forum entry is
        // built from that recorded intent.
        ActivityController<SettingsforumActivity> entry = Robolectric.buildActivity(SettingsforumActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup();
        CheckBox box = (CheckBox) entry.get().findViewById(R.id.settings_forum_checkbox);
        box.performClick();
        // With no forum user saved, the tap leaves the box unchecked and opens the login screen
        // instead.
        assertFalse(box.isChecked());
        ForumLoginActivity login = AppRun.follow(entry.get(), ForumLoginActivity.class);

        click(login, R.string.forum_register_button);
        // The register button opens WebBrowserActivity, passing the register page in the "url"
        // extra.
        assertEquals("http://forum.example/member.php?mod=register",
                AppRun.follow(login, WebBrowserActivity.class).getIntent().getStringExtra("url"));
        ((EditText) login.findViewById(R.id.username_edit)).setText("reader");
        click(login, R.string.forum_login_button);
        // With only a user name filled in, the login screen stays open and an error is set on the
        // password field.
        assertFalse(login.isFinishing());
        assertTrue(((EditText) login.findViewById(R.id.password_edit)).getError() != null);
        ((EditText) login.findViewById(R.id.password_edit)).setText("reader123");
        click(login, R.string.forum_login_button);
        assertTrue(login.isFinishing());
        // A successful login finishes the screen and stores the password in preferences under
        // forum_password.
        assertEquals("reader123", PrefsUtil.getString(main, "forum_password"));

        // Pausing and resuming makes the entry read the preferences again, so the box now shows
        // the saved login.
        entry.pause().resume();
        assertTrue(box.isChecked());
        box.performClick();
        // Unchecking logs out: both forum_user and forum_password are removed.
        assertNull(PrefsUtil.getString(main, "forum_user"));
        assertNull(PrefsUtil.getString(main, "forum_password"));
    }

    @Test
    public void postedThreadAndRepliesWithAPictureShowOnce() throws Exception {
        MainActivity main = AppRun.launch();
        ForumArticleListActivity list = forumTab(main);
        login(main, "reader123");
        showFourthBoard(list);
        list.headerLayout.performClick();
        // The intent is peeked, not taken, because follow consumes it; it is kept so the list can
        // receive the post's result.
        Intent request = shadowOf(list).peekNextStartedActivity();
        ForumPostOrReplyActivity post = AppRun.follow(list, ForumPostOrReplyActivity.class);
        String title = "新帖" + System.nanoTime();
        post.titleEdit.setText(title);
        post.contentEdit.setText("正文");
        post.findViewById(R.id.send).performClick();
        AppRun.until(post::isFinishing);
        // The list reloads only after receiving RESULT_OK for its request, and the new title must
        // then head pageItems.
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, null);
        AppRun.until(() -> list.pageItems != null && title.equals(((ThreadRankItem) list.pageItems.get(0)).getTitle()));

        list.listView.performItemClick(null, list.listView.getHeaderViewsCount(), 0);
        ForumArticleDetailActivity detail = AppRun.follow(list, ForumArticleDetailActivity.class);
        ShadowWebView web = open(detail);
        for (int i = 0; i < 2; i++) {
            detail.findViewById(R.id.reply).performClick();
            request = shadowOf(detail).peekNextStartedActivity();
            ForumPostOrReplyActivity reply = AppRun.follow(detail, ForumPostOrReplyActivity.class);
            reply.contentEdit.setText("回复" + i);
            if (i == 0) {
                reply.findViewById(R.id.image_container).performClick();
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
                Intent capture = shadowOf(reply).getNextStartedActivityForResult().intent;
                Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                // the screen made again while the camera has written nothing, as after the app was
                // stopped: the missing file decodes to null, as on a device
                ShadowBitmapFactory.setAllowInvalidImageData(false);
                ForumPostOrReplyActivity again = Robolectric.buildActivity(ForumPostOrReplyActivity.class, reply.getIntent()).setup().get();
                assertEquals(R.drawable.forum_camera, shadowOf(((ImageView) again.findViewById(R.id.image_preview)).getDrawable()).getCreatedFromResId());
                ShadowBitmapFactory.setAllowInvalidImageData(true);
                // The photo is written only after that check; the result is then delivered to the
                // first reply instance.
                try (FileOutputStream out = new FileOutputStream(photo.getPath())) {
                    Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                shadowOf(reply).receiveResult(capture, Activity.RESULT_OK, null);
            }
            reply.findViewById(R.id.send).performClick();
            AppRun.until(reply::isFinishing);
            shadowOf(detail).receiveResult(request, Activity.RESULT_OK, null);
            // shown is a final copy of i + 1 for the lambda. After each reply the comment count
            // must rise by exactly one.
            int shown = i + 1;
            AppRun.until(() -> detail.comments != null && detail.comments.size() == shown);
        }
        // The first entry is compared in full up to its date div: an empty title div, then the
        // comment "回复0" ending in <br/>. The text therefore appears once even though the reply had
        // a picture.
        assertEquals("javascript:showComment('<div class=\"line\"><div class=\"title\"></div><div class=\"comment\">回复0<br/></div>",
                web.getLastLoadedUrl().substring(0, web.getLastLoadedUrl().indexOf("<div class=\"date\">")));
        assertTrue(web.getLastLoadedUrl().contains("<div class=\"comment\">回复1<br/></div>"));
    }

    @Test
    public void wrongPasswordShowsTheFailureAndKeepsThePost() throws Exception {
        MainActivity main = AppRun.launch();
        ForumArticleListActivity list = forumTab(main);
        // Logging in does not check the password, so the wrong one is stored and only fails when
        // posting.
        login(main, "wrong");
        list.headerLayout.performClick();
        ForumPostOrReplyActivity post = AppRun.follow(list, ForumPostOrReplyActivity.class);
        post.titleEdit.setText("标题");
        post.contentEdit.setText("正文");
        post.findViewById(R.id.send).performClick();
        String failed = post.getString(R.string.str_topic_post) + post.getString(R.string.str_topic_failed);
        // The failure toast joins str_topic_post and str_topic_failed. The post screen stays open
        // so the text is kept.
        AppRun.until(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(post.isFinishing());
        post.findViewById(R.id.back).performClick();
        assertTrue(post.isFinishing());
    }

    @Test
    public void userCentreListsMyThreadsAndRepliesAndLogsOut() throws Exception {
        // Posts a thread and a reply as reader first, so both lists in the user centre have at
        // least one row.
        ForumApi.postThread("4", "reader", "reader123", null, "我的帖\n内容");
        String mine = ((ThreadRankItem) ForumApi.getMyThreadList("reader", "reader123", 10, "1999999999").get(0)).getId();
        ForumApi.postReply(mine, "reader", "reader123", null, "我的回复");
        MainActivity main = AppRun.launch();
        forumTab(main);
        login(main, "reader123");
        // With a user saved, the action button opens ForumUserCenterGroup instead of the login
        // screen.
        main.findViewById(R.id.topbar_action).performClick();
        ForumUserCenterGroup group = AppRun.follow(main, ForumUserCenterGroup.class);
        // The group hosts the threads list under the key "article" and the replies list under
        // "reply".
        ForumMyArticleActivity threads = (ForumMyArticleActivity) group.getLocalActivityManager().getActivity("article");
        AppRun.until(() -> threads.articles != null);
        assertEquals(ids(ForumApi.getMyThreadList("reader", "reader123", 10, "1999999999")), ids(threads.listView));
        group.findViewById(R.id.forum_tab_reply).performClick();
        ForumMyArticleActivity replies = (ForumMyArticleActivity) group.getLocalActivityManager().getActivity("reply");
        AppRun.until(() -> replies.articles != null);
        assertEquals(ids(ForumApi.getMyReplyList("reader", "reader123", 10, "1999999999")), ids(replies.listView));
        assertEquals(group.getString(R.string.forum_user_center_my_replies), group.titleView.getText().toString());

        // main_menu_button closes the user centre and leaves the login saved. main_refresh_button,
        // tested below, closes it and removes forum_user.
        group.findViewById(R.id.main_menu_button).performClick();
        assertTrue(group.isFinishing());
        assertEquals("reader", PrefsUtil.getString(main, "forum_user"));
        main.findViewById(R.id.topbar_action).performClick();
        group = AppRun.follow(main, ForumUserCenterGroup.class);
        group.findViewById(R.id.main_refresh_button).performClick();
        assertTrue(group.isFinishing());
        assertNull(PrefsUtil.getString(main, "forum_user"));
    }

    private static ForumArticleListActivity forumTab(MainActivity main) {
        main.findViewById(R.id.tab_forum).performClick();
        // The tab's activity is looked up by class name, and the helper returns only after the
        // first page has loaded.
        ForumArticleListActivity list = (ForumArticleListActivity) main.getLocalActivityManager()
                .getActivity(ForumArticleListActivity.class.getName());
        AppRun.until(() -> list.pageItems != null);
        return list;
    }

    /** Logs in through the action button, which opens the login screen while no forum user is saved. */
    private static void login(MainActivity main, String password) {
        main.findViewById(R.id.topbar_action).performClick();
        ForumLoginActivity login = AppRun.follow(main, ForumLoginActivity.class);
        ((EditText) login.findViewById(R.id.username_edit)).setText("reader");
        ((EditText) login.findViewById(R.id.password_edit)).setText(password);
        // Neither waits nor checks the outcome, so the wrong-password test can log in the same
        // way.
        click(login, R.string.forum_login_button);
    }

    private static void showFourthBoard(ForumArticleListActivity list) {
        // Group one's second button is chosen first, as in the first test, before group two's
        // third button selects the board.
        list.findViewById(R.id.group_one_radiobutton2).performClick();
        AppRun.until(() -> list.pageItems != null);
        list.findViewById(R.id.group_two_radiobutton3).performClick();
        // The wait also checks plateId, so pageItems left over from the board shown before cannot
        // end it.
        AppRun.until(() -> "4".equals(list.plateId) && list.pageItems != null);
    }

    /** Lets the thread page finish loading, as the WebView reports it, and waits for the content. */
    private static ShadowWebView open(ForumArticleDetailActivity detail) {
        // The template asset must be the first load; Robolectric's WebView never runs a page, so
        // onPageFinished is called by hand.
        ShadowWebView web = shadowOf(detail.contentView);
        assertEquals("file:///android_asset/bbtempelate.html", web.getLastLoadedUrl());
        web.getWebViewClient().onPageFinished(detail.contentView, web.getLastLoadedUrl());
        // The screen sends showContent only after the page reports it has finished, so the helper
        // waits for that call.
        AppRun.until(() -> web.getLastLoadedUrl().startsWith("javascript:showContent"));
        return web;
    }

    /** Clicks the view that shows the given text, as the layout binds it. */
    private static void click(Activity activity, int text) {
        // Walks the view tree breadth first from the decor view and clicks the first TextView,
        // button or not, whose text equals the string. It throws when none matches.
        List<View> views = new ArrayList<>();
        views.add(activity.getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(activity.getString(text))) {
                view.performClick();
                return;
            }
            for (int j = 0; view instanceof ViewGroup && j < ((ViewGroup) view).getChildCount(); j++) {
                views.add(((ViewGroup) view).getChildAt(j));
            }
        }
        throw new AssertionError("no view shows " + activity.getString(text));
    }

    private static String boardId(int index) {
        // getAllForums is fetched anew on each call, so an index means the current order on the
        // server.
        return ((SubForumItem) ForumApi.getAllForums().get(index)).getId();
    }

    private static List<String> ids(List threads) {
        List<String> ids = new ArrayList<>();
        for (Object thread : threads) {
            // Every element must be a ThreadRankItem; any other type fails with a
            // ClassCastException.
            ids.add(((ThreadRankItem) thread).getId());
        }
        return ids;
    }

    private static List<String> ids(ListView list) {
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Header and footer rows carry other items, so only ThreadRankItem rows are kept, in
            // list order.
            if (list.getItemAtPosition(i) instanceof ThreadRankItem) {
                rows.add(list.getItemAtPosition(i));
            }
        }
        return ids(rows);
    }
}
