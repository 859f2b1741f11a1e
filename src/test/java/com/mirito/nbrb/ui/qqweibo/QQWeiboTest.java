/*
 * Runs the Tencent weibo flows under Robolectric, with WeiboApi holding the statuses that posts go
 * to and are read back from. signIn() opens the tab logged out, reads the link from the page
 * loaded into the sign-in WebView and hands it to the WebView client's onPageStarted. It then
 * pauses and resumes the main screen's tabs, after which the bind panel must be gone. send()
 * clears toasts, submits the write screen and waits for a toast, so every send is followed by a
 * toast check. Post texts carry System.nanoTime() so each test can find its own status among the
 * others.
 */
package com.mirito.nbrb.ui.qqweibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.mirito.nbrb.AppRun;
import com.mirito.nbrb.R;
import com.mirito.nbrb.ui.MainActivity;
import com.mirito.nbrb.ui.WeiboGroupActivity;
import com.mirito.nbrb.util.AuthPreferences;
import com.weibo.api.WeiboApi;
import com.weibo.model.bean.WeiboStatus;

import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Tencent weibo tab: signing in through the bind panel, writing a post with a picture, the
 * timeline and its detail, and the detail's comment, repost and comment list.
 */
@RunWith(RobolectricTestRunner.class)
public class QQWeiboTest {

    /** Opens the weibo tab's Tencent page logged out and signs in from its bind panel. */
    private static QQWeiboActivity signIn() throws Exception {
        MainActivity main = AppRun.launch();
        main.findViewById(R.id.tab_weibo).performClick();
        WeiboGroupActivity group = (WeiboGroupActivity) main.getLocalActivityManager()
                .getActivity(WeiboGroupActivity.class.getName());
        group.findViewById(R.id.weibo_tab_tencent).performClick();
        QQWeiboActivity tab = (QQWeiboActivity) group.getLocalActivityManager().getActivity("tencent");
        // Logged out, the tab starts OAuthV2WebViewActivity by itself; getNextStartedActivity
        // takes that intent off the queue, so the next one read is the intent the quick login
        // button starts.
        assertEquals(OAuthV2WebViewActivity.class.getName(),
                shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.bind_qq_layout).getVisibility());
        tab.findViewById(R.id.btn_quick_login_qq).performClick();
        OAuthV2WebViewActivity auth = AppRun.follow(tab, OAuthV2WebViewActivity.class);
        // No page is loaded; the link goes straight to the client as the start of a load, and the
        // client reads the access_token from it, as the failure test below shows.
        follow(auth, authLink(auth));
        assertTrue(auth.isFinishing());
        // back on the main screen, which resumes its tab pages
        main.getLocalActivityManager().dispatchPause(false);
        main.getLocalActivityManager().dispatchResume();
        assertEquals(View.GONE, tab.findViewById(R.id.bind_qq_layout).getVisibility());
        return tab;
    }

    /** The address the sign-in page links to. */
    private static String authLink(OAuthV2WebViewActivity auth) {
        WebView web = (WebView) auth.findViewById(R.id.my_authorize_web_page);
        // The last loaded URL is decoded first so the link inside can be cut out as plain text.
        String page = Uri.decode(shadowOf(web).getLastLoadedUrl());
        // The + 6 skips the six characters of href=" so the result starts at the address; for <a
        // href="x"> it returns x, ending before the closing quote.
        return page.substring(page.indexOf("href=\"") + 6, page.indexOf("\">"));
    }

    /** Hands the address to the page's client as the WebView does when it starts to load it. */
    private static void follow(OAuthV2WebViewActivity auth, String url) {
        WebView web = (WebView) auth.findViewById(R.id.my_authorize_web_page);
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
    }

    /** Pulls the list down past its header and lets go, then waits for the status with the text. */
    private static int pullUntilShown(ListView list, String text) {
        AppRun.pullDown(list);
        // A one-element array lets the lambda record the found position, since captured locals
        // must be effectively final.
        int[] position = {-1};
        AppRun.until(() -> {
            // Scans from position 0, headers included; header items fail the instanceof check, so
            // the index returned is a full list position.
            for (int i = 0; i < list.getCount(); i++) {
                Object item = list.getItemAtPosition(i);
                if (item instanceof WeiboStatus && text.equals(((WeiboStatus) item).getText())) {
                    position[0] = i;
                    return true;
                }
            }
            return false;
        });
        return position[0];
    }

    private static QQWeiboDetailActivity openDetail(QQWeiboActivity tab, String text) {
        ListView list = (ListView) tab.findViewById(R.id.my_qq_weibo_list);
        // The index from pullUntilShown already counts headers, which is what performItemClick
        // expects.
        list.performItemClick(null, pullUntilShown(list, text), 0);
        return AppRun.follow(tab, QQWeiboDetailActivity.class);
    }

    private static QQWeiboWriteActivity send(QQWeiboWriteActivity write, String text) {
        // Reset first so the wait below cannot be met by a toast from an earlier send.
        ShadowToast.reset();
        write.editText.setText(text);
        write.findViewById(R.id.header_refresh_btn).performClick();
        AppRun.until(() -> ShadowToast.getTextOfLatestToast() != null);
        return write;
    }

    @Test
    public void signedInPostWithPictureShowsInTimelineAndDetail() throws Exception {
        QQWeiboActivity tab = signIn();
        tab.findViewById(R.id.weibo_wiret_layout).performClick();
        QQWeiboWriteActivity write = AppRun.follow(tab, QQWeiboWriteActivity.class);
        String text = "腾讯新帖 " + System.nanoTime();
        write.editText.setText(text);
        // The counter shows the characters left out of 140, for example 140 − 20 = 120 for a
        // 20-character text.
        assertEquals(String.valueOf(140 - text.length()), write.countText.getText().toString());
        // a photo: the camera writes the picture where it was asked to
        write.findViewById(R.id.image_btn).performClick();
        // Choosing item 0 of the picture dialog must lead to a capture intent carrying
        // EXTRA_OUTPUT, read next.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent capture = shadowOf(write).getNextStartedActivity();
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test plays the camera's part, writing an 8×8 PNG to the path that the capture intent
        // asked for before delivering RESULT_OK, so that the write screen can show its preview.
        FileOutputStream out = new FileOutputStream(output.getPath());
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shadowOf(write).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, write.imagePreview.getVisibility());
        send(write, text);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(write.isFinishing());
        // the picture shared to the write screen by another app goes with that post
        Intent share = new Intent(Intent.ACTION_SEND).setClass(tab, QQWeiboWriteActivity.class).putExtra(Intent.EXTRA_STREAM, output);
        // A second write screen, built from an ACTION_SEND intent with EXTRA_STREAM, sends a post;
        // the newest status in WeiboApi must carry that uri as its image.
        send(Robolectric.buildActivity(QQWeiboWriteActivity.class, share).setup().get(), "分享 " + text);
        assertEquals(output.toString(), ((WeiboStatus) WeiboApi.getInstance(tab).getStatuses(null, null).get(0)).getImageUrl());

        QQWeiboDetailActivity detail = openDetail(tab, text);
        assertTrue(AppRun.texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList(text, "0")));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.weibo_image_layout).getVisibility());
        AppRun.until(() -> detail.imageView.getDrawable() != null);
    }

    @Test
    public void detailButtonsCommentRepostAndListThem() throws Exception {
        QQWeiboActivity tab = signIn();
        String text = "腾讯旧帖 " + System.nanoTime();
        // Published through WeiboApi directly, skipping the write screen, so only the detail's
        // buttons are under test.
        WeiboApi.getInstance(tab).publish(text);
        QQWeiboDetailActivity detail = openDetail(tab, text);

        detail.findViewById(R.id.comment_number_text).performClick();
        send(AppRun.follow(detail, QQWeiboWriteActivity.class), "评论 " + text);
        detail.findViewById(R.id.repost_number_text).performClick();
        send(AppRun.follow(detail, QQWeiboWriteActivity.class), "转播 " + text);

        detail.findViewById(R.id.share_btn).performClick();
        QQWeiboCommentActivity comments = AppRun.follow(detail, QQWeiboCommentActivity.class);
        ListView list = (ListView) comments.findViewById(R.id.id_cmt_list);
        // Waits for exactly two entries past the header; the repost, sent second, is listed at
        // position 1 above the comment at 2.
        AppRun.until(() -> list.getCount() == list.getHeaderViewsCount() + 2);
        assertEquals("转播 " + text, ((WeiboStatus) list.getItemAtPosition(1)).getText());
        assertEquals("评论 " + text, ((WeiboStatus) list.getItemAtPosition(2)).getText());
    }

    @Test
    public void signInAndSendingRefuseWhatTheCodeRefuses() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // a callback without a token signs nobody in
        OAuthV2WebViewActivity auth = Robolectric.buildActivity(OAuthV2WebViewActivity.class).setup().get();
        // The address has an expires_in but an empty access_token; this must fail, keep the auth
        // screen open and leave nobody logged in.
        follow(auth, "about:blank#access_token=&expires_in=604800");
        assertEquals("Autho Fail...", ShadowToast.getTextOfLatestToast());
        assertFalse(auth.isFinishing());
        assertFalse(AuthPreferences.isLoggedIn(app));

        QQWeiboWriteActivity write = Robolectric.buildActivity(QQWeiboWriteActivity.class).setup().get();
        // Nothing has been typed, yet the login message shows, so the write screen checks the
        // login before the text.
        write.findViewById(R.id.header_refresh_btn).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        auth = Robolectric.buildActivity(OAuthV2WebViewActivity.class).setup().get();
        // The sign-in happens after the write screen was built and that same screen then sends, so
        // the login state is read at send time.
        follow(auth, authLink(auth));
        send(write, "");
        assertEquals("微博内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());
        // The nanoTime digits plus 140 copies of one character: new String(new char[140]) gives
        // 140 NUL characters, which replace() turns into that character, well over the limit.
        String longText = System.nanoTime() + new String(new char[140]).replace('\0', '长');
        send(write, longText);
        // Only the first 135 characters reach the service, so the over-long input is cut rather
        // than refused.
        assertEquals(longText.substring(0, 135),
                ((WeiboStatus) WeiboApi.getInstance(app).getStatuses(null, null).get(0)).getText());

        // commenting on a status the service no longer has shows its error and stays open
        Intent intent = new Intent(app, QQWeiboWriteActivity.class).putExtra("OPERATION", 3).putExtra("STATUS_ID", -1L);
        // STATUS_ID -1 matches no status, so the failure toast carries the service's error after a
        // newline.
        QQWeiboWriteActivity comment = send(Robolectric.buildActivity(QQWeiboWriteActivity.class, intent).setup().get(), "评论");
        assertEquals("操作失败\nno status -1", ShadowToast.getTextOfLatestToast());
        assertFalse(comment.isFinishing());
    }
}
