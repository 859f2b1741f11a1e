/*
 * Opens the weibo tab through the main screen, then reaches its Sina and Tencent pages through the
 * group's own LocalActivityManager under the ids "sina" and "tencent". The tab test checks that
 * only the selected page's decor view sits in the frame and that back closes the group itself. The
 * Sina test checks that binding hides the binding layout and lists a post the weibo client already
 * holds.
 */
package com.mirito.nbrb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.LocalActivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mirito.nbrb.AppRun;
import com.mirito.nbrb.R;
import com.mirito.nbrb.ui.qqweibo.QQWeiboActivity;
import com.mirito.nbrb.ui.weibo.WeiboActivity;
import com.mirito.nbrb.util.WeiboSession;
import com.weibo.client.WeiboClient;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The weibo tab of the main menu: its Sina and Tencent pages, and the Sina page's binding.
 */
@RunWith(RobolectricTestRunner.class)
public class WeiboGroupTest {

    private static WeiboGroupActivity openWeiboTab() throws Exception {
        MainActivity main = AppRun.launch();
        main.findViewById(R.id.tab_weibo).performClick();
        // The group is registered under its class name in the main screen's manager; the cast
        // fails if another activity is found there.
        return (WeiboGroupActivity) main.getLocalActivityManager().getActivity(WeiboGroupActivity.class.getName());
    }

    @Test
    public void tabButtonsSwitchThePageAndBackClosesTheTab() throws Exception {
        WeiboGroupActivity group = openWeiboTab();
        LocalActivityManager pages = group.getLocalActivityManager();
        ViewGroup frame = (ViewGroup) group.findViewById(R.id.weibo_tab_frame);
        // Sina is shown first; which page is shown is checked by comparing decor views with the
        // frame's first child.
        assertSame(pages.getActivity("sina").getWindow().getDecorView(), frame.getChildAt(0));
        group.findViewById(R.id.weibo_tab_tencent).performClick();
        assertTrue(pages.getActivity("tencent") instanceof QQWeiboActivity);
        assertSame(pages.getActivity("tencent").getWindow().getDecorView(), frame.getChildAt(0));
        group.findViewById(R.id.weibo_tab_sina).performClick();
        assertSame(pages.getActivity("sina").getWindow().getDecorView(), frame.getChildAt(0));
        // Switching back replaces the frame's child instead of adding one, so it still holds a
        // single view.
        assertEquals(1, frame.getChildCount());
        // Back on the group finishes the group, not only the page inside it.
        group.onBackPressed();
        assertTrue(group.isFinishing());
    }

    @Test
    public void sinaPageBindsThenListsThePosts() throws Exception {
        WeiboActivity sina = (WeiboActivity) openWeiboTab().getLocalActivityManager().getActivity("sina");
        ListView list = (ListView) sina.findViewById(R.id.my_weibo_list);
        assertEquals(View.VISIBLE, sina.findViewById(R.id.bind_sina_layout).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        String text = "新浪 " + System.nanoTime();
        // A post is uploaded before binding so that the list has a known first item; the file
        // itself is not checked.
        WeiboClient.getInstance().upload(text, new File("share.jpg"));

        // Quick login must make the session valid and swap the binding layout for the list.
        sina.findViewById(R.id.btn_quick_login_sina).performClick();
        assertTrue(WeiboSession.isSessionValid(sina));
        assertEquals(View.GONE, sina.findViewById(R.id.bind_sina_layout).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        // The first item is expected as the plain string "读者: " followed by the post text.
        assertEquals("读者: " + text, list.getItemAtPosition(0));
    }
}
