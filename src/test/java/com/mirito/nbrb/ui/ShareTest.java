/*
 * Builds ShareActivity with the extras the article screen sends, for share types 0 to 5, taps send
 * and reads the outcome as the latest toast plus whether the screen closed. Weibo types are
 * checked for authorizing on the first send, then for the status the weibo client holds
 * afterwards. The other types are checked for what their listeners report. Each open writes a
 * fresh JPEG to the app's files directory and passes its path.
 */
package com.mirito.nbrb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import cn.sharesdk.framework.ShareSDK;

import com.mirito.nbrb.AppRun;
import com.mirito.nbrb.R;
import com.mirito.nbrb.ui.qqweibo.OAuthV2WebViewActivity;
import com.mirito.nbrb.util.AuthPreferences;
import com.weibo.api.WeiboApi;
import com.weibo.client.WeiboClient;
import com.weibo.model.bean.WeiboStatus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The share screen as the article screen's action menu opens it, for each share type.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * nanoTime makes the title unique per test instance, so the newest status in the weibo clients
     * is known to be this test's.
     */
    private final String title = "[分享 " + System.nanoTime() + "]。（分享自新闻客户端）";

    /** Opens the share screen with the extras ArticleActivity.share(type) sends, the page saved as a picture. */
    private ShareActivity open(int type) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getFilesDir(), "share.jpg");
        FileOutputStream out = new FileOutputStream(picture);
        // An 8 by 8 JPEG at quality 90 gives a real file; later only its path is checked.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        Intent intent = new Intent(app, ShareActivity.class);
        intent.putExtra("com.mirito.nbrb.share_title", title);
        intent.putExtra("com.mirito.nbrb.share_type", type);
        intent.putExtra("com.mirito.nbrb.share_path", picture.getPath());
        intent.putExtra("CATEGORY", "news");
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    /** Taps send and gives the outcome: the toasts shown, "finished" when the screen closed. */
    private static String send(ShareActivity share) {
        ShadowToast.reset();
        share.findViewById(R.id.share_btn).performClick();
        // Gives work the click posted 300 ms to run before toasts and the finishing flag are read.
        AppRun.settle(300);
        // Example: a toast "X" and a finish give "X finished"; a finish with no toast gives "
        // finished"; neither gives "".
        return (ShadowToast.shownToastCount() > 0 ? ShadowToast.getTextOfLatestToast() : "")
                + (share.isFinishing() ? " finished" : "");
    }

    @Test
    public void weiboSharesAuthorizeFirstThenPostTextAndPicture() throws Exception {
        ShareActivity sina = open(0);
        assertEquals(title, sina.contentEdit.getText().toString());
        // The counter shows 140 minus the title length.
        assertEquals("还可输入" + (140 - title.length()) + "字", sina.countText.getText().toString());
        // The first Sina send shows no toast and leaves the screen open; only the second posts and
        // closes.
        assertEquals("", send(sina));
        assertEquals("分享成功 finished", send(sina));
        // get(0) expects the newest status first.
        WeiboStatus post = WeiboClient.getInstance().getStatuses().get(0);
        assertEquals(title, post.getText());
        assertTrue(post.getImageUrl().endsWith("share.jpg"));

        ShareActivity tencent = open(1);
        // Tencent's first send opens OAuthV2WebViewActivity instead of posting.
        assertEquals("", send(tencent));
        assertEquals(OAuthV2WebViewActivity.class.getName(),
                shadowOf(tencent).getNextStartedActivity().getComponent().getClassName());
        // Saving a token and an expiry of 604800 seconds, seven days, directly lets the next send
        // post without the OAuth screen.
        AuthPreferences.saveToken(tencent, "token");
        AuthPreferences.saveExpiresIn(tencent, "604800");
        assertEquals("分享成功 finished", send(tencent));
        post = (WeiboStatus) WeiboApi.getInstance(tencent).getStatuses(null, null).get(0);
        assertEquals(title, post.getText());
        assertTrue(post.getImageUrl().endsWith("share.jpg"));
    }

    @Test
    public void platformSharesEndAsTheirListenersReport() throws Exception {
        // Type 2 succeeds and closes, types 3 and 4 toast that WeChat is missing and stay open,
        // and type 5 closes with no toast.
        assertEquals("分享成功 finished", send(open(2)));
        assertEquals("未安装微信或版本过低", send(open(3)));
        assertEquals("未安装微信或版本过低", send(open(4)));
        assertEquals(" finished", send(open(5)));
    }

    @Test
    public void wechatSuccessToastsOnceAndOverlongTextCountsInRed() throws Exception {
        ShareActivity wechat = open(3);
        // The listeners are called directly with 9 and an empty result map, as a platform would
        // report completion.
        new ShareCompletePlatformListener(wechat).onComplete(ShareSDK.getPlatform(wechat, "Wechat"), 9, new HashMap<String, Object>());
        ShareActivity moments = open(4);
        new ShareFinishPlatformListener(moments).onComplete(ShareSDK.getPlatform(moments, "WechatMoments"), 9, new HashMap<String, Object>());
        AppRun.settle(100);
        // Two toasts in all: each listener shows exactly one for its success.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(wechat.isFinishing() && moments.isFinishing());

        // 150 copies of one character: 150 minus 140 gives the 10 in the over-limit text, and the
        // counter turns red.
        wechat.contentEdit.setText(new String(new char[150]).replace('\0', '字'));
        assertEquals("已超出10字", wechat.countText.getText().toString());
        assertEquals(Color.RED, wechat.countText.getCurrentTextColor());
    }
}
