/*
 * Walks the account binding screen opened from Settings. Each row pairs a check box with a status
 * text, and the helper reads both as one string. Binding state is held outside the screen, in
 * WeiboSession, AuthPreferences and the ShareSDK platform. The test therefore checks that store
 * after each tap, and it pauses and resumes the screen where the rows are refreshed only when it
 * shows again. The account row signs in through a web page, and the test feeds that page's link to
 * the page's client by hand.
 */
package com.mirito.nbrb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.mirito.nbrb.AppRun;
import com.mirito.nbrb.R;
import com.mirito.nbrb.ui.qqweibo.OAuthV2WebViewActivity;
import com.mirito.nbrb.util.AuthPreferences;
import com.mirito.nbrb.util.WeiboSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The binding screen from Settings: a row per account shows its state, and a tap binds or unbinds it.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    /**
     * Joins the check state and the status text with a space, so one equality checks both, as in
     * "false" followed by the status.
     */
    private static String row(BindingPlatformActivity screen, int check, int status) {
        return ((CheckBox) screen.findViewById(check)).isChecked() + " "
                + ((TextView) screen.findViewById(status)).getText();
    }

    @Test
    public void eachRowBindsAndUnbindsItsAccount() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settings_item_binding).performClick();
        // The Settings click only records the start; building from that intent opens the binding
        // screen as the tap would.
        ActivityController<BindingPlatformActivity> controller = Robolectric.buildActivity(
                BindingPlatformActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        BindingPlatformActivity screen = controller.get();
        assertEquals("false 未绑定", row(screen, R.id.weibo_check, R.id.weibo_status));
        assertEquals("false 未绑定", row(screen, R.id.account_check, R.id.account_status));

        // Sina authorizes at once; the row follows when the screen shows again
        screen.findViewById(R.id.weibo_check).performClick();
        assertTrue(WeiboSession.isSessionValid(screen));
        // Pausing and resuming runs the screen's resume step, after which the row must read as
        // bound.
        controller.pause().resume();
        assertEquals("true 已绑定", row(screen, R.id.weibo_check, R.id.weibo_status));
        // Unbinding updates the row at once, with no resume needed.
        screen.findViewById(R.id.weibo_check).performClick();
        assertFalse(WeiboSession.isSessionValid(screen));
        assertEquals("false 未绑定", row(screen, R.id.weibo_check, R.id.weibo_status));

        // Tencent signs in on its page
        screen.findViewById(R.id.account_check).performClick();
        OAuthV2WebViewActivity auth = AppRun.follow(screen, OAuthV2WebViewActivity.class);
        WebView web = (WebView) auth.findViewById(R.id.my_authorize_web_page);
        // The loaded URL is decoded so that the page text inside it can be searched.
        String page = Uri.decode(shadowOf(web).getLastLoadedUrl());
        // The address between href=" and the closing "> is the link in the page, and the 6 skips
        // href=" itself. Reporting that page as started to the client stands in for following the
        // link.
        shadowOf(web).getWebViewClient().onPageStarted(web, page.substring(page.indexOf("href=\"") + 6, page.indexOf("\">")), null);
        controller.pause().resume();
        assertEquals("true 已绑定", row(screen, R.id.account_check, R.id.account_status));
        screen.findViewById(R.id.account_check).performClick();
        assertFalse(AuthPreferences.isLoggedIn(screen));
        assertEquals("false 未绑定", row(screen, R.id.account_check, R.id.account_status));

        // QZone reports through its listener; it lives as long as the process, so it may start bound
        if (ShareSDK.getPlatform(screen, "QZone").isValid()) {
            screen.findViewById(R.id.qzone_check).performClick();
        }
        screen.findViewById(R.id.qzone_check).performClick();
        // The outcome arrives through a listener after the tap, so queued work is let run before
        // the toast is read.
        AppRun.settle(100);
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        assertEquals("true 已绑定", row(screen, R.id.qzone_check, R.id.qzone_status));
        screen.findViewById(R.id.qzone_check).performClick();
        assertFalse(ShareSDK.getPlatform(screen, "QZone").isValid());
        assertEquals("false 未绑定", row(screen, R.id.qzone_check, R.id.qzone_status));
    }
}
