/*
 * Tests the launcher and the main activity under Robolectric, with the local server reached
 * through AppRun. The launcher test runs the app once to cache the launch ad. It then shows that a
 * second launcher displays the ad, loads it again on restart without adding a second copy, and
 * then starts the main screen and finishes. The other tests drive the main screen: the menu toggle
 * and the nine tabs, whose child activities the local activity manager places in the container
 * frame; the weather in the header and an update dialog that appears only once the installed
 * version code is lowered; and the forum action and the Back confirmation.
 */
package com.mirito.nbrb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hualong.framework.util.PrefsUtil;
import com.mirito.nbrb.AppRun;
import com.mirito.nbrb.R;
import com.mirito.nbrb.api.WeatherApi;
import com.mirito.nbrb.ui.forum.ForumArticleListActivity;
import com.mirito.nbrb.ui.forum.ForumLoginActivity;
import com.mirito.nbrb.ui.forum.ForumUserCenterGroup;
import com.mirito.nbrb.ui.layout.PageLayoutActivity;
import com.mirito.nbrb.ui.livenews.LifeNewsFragmentActivity;
import com.mirito.nbrb.ui.livenews.LiveNewsFragmentActivity;
import com.mirito.nbrb.ui.quxian.QuxianMapActivity;
import com.mirito.nbrb.ui.rank.RankActivityGroup;
import com.mirito.nbrb.ui.video.VideoActivity;
import com.mirito.nbrb.ui.weather.WeatherActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The launcher and the main screen: its sliding menu with the nine tabs, the top bar's buttons,
 * the weather in the header, the version check and Back.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Takes the next recorded start and consumes it, so successive calls see each start once.
     */
    private static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherShowsTheCachedAdOnceThenOpensTheMainScreen() throws Exception {
        // the first launch finds no ad cached and moves on at once; it caches the served one
        AppRun.launch();
        // A second launcher, built now that the ad file is present.
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        LauncherActivity launcher = controller.get();
        // Tag 0 marks the first ad picture; waiting for it to be shown means the ad view is
        // attached and visible.
        AppRun.until(() -> launcher.adView.getChildCount() > 0 && launcher.adView.findViewWithTag(0).isShown());
        // The ad view is placed directly as the first child of the content frame.
        assertSame(launcher.adView, ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0));
        AppRun.until(() -> ((ImageView) launcher.adView.findViewWithTag(0)).getDrawable() != null);
        // coming back to the launcher loads the ad again, in place of the first
        controller.pause().stop().restart().start().resume();
        // Advances the clock half a second per round until the launcher records a start; peek
        // leaves that start for the check below.
        AppRun.until(() -> {
            AppRun.pass(Duration.ofMillis(500));
            return shadowOf(launcher).peekNextStartedActivity() != null;
        });
        // A single child after the second load shows that it replaced the first instead of adding
        // to it.
        assertEquals(1, launcher.adView.getChildCount());
        assertEquals(MainActivity.class.getName(), started(launcher));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void menuButtonAndKeyToggleTheMenuWhoseTabsShowTheirScreens() throws Exception {
        MainActivity main = AppRun.launch();
        View menu = main.findViewById(R.id.menu_item_group);
        // The menu starts hidden, and a second of clock time lets its slide finish before isShown
        // is read.
        assertFalse(menu.isShown());
        main.findViewById(R.id.topbar_btnmenu).performClick();
        AppRun.pass(Duration.ofSeconds(1));
        assertTrue(menu.isShown());
        // The up event of the Menu key toggles the same menu as the button.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        AppRun.pass(Duration.ofSeconds(1));
        assertFalse(menu.isShown());

        // The three arrays are parallel: tab i must show screens[i] and set the title to
        // titles[i].
        int[] tabs = { R.id.tab_latest, R.id.tab_weibo, R.id.tab_rank, R.id.tab_more, R.id.tab_video,
                R.id.tab_forum, R.id.tab_livenews, R.id.tab_map, R.id.tab_live };
        Class<?>[] screens = { PageLayoutActivity.class, WeiboGroupActivity.class, RankActivityGroup.class,
                MoreActivity.class, VideoActivity.class, ForumArticleListActivity.class,
                LifeNewsFragmentActivity.class, QuxianMapActivity.class, LiveNewsFragmentActivity.class };
        int[] titles = { R.string.tab_txt_latest, R.string.tab_txt_weibo, R.string.tab_txt_rank, R.string.tab_txt_more,
                R.string.tab_txt_video, R.string.tab_txt_forum, R.string.tab_txt_livenews, R.string.tab_txt_map,
                R.string.tab_txt_live };
        ViewGroup frame = (ViewGroup) main.findViewById(R.id.container);
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Each tab's screen is a child activity kept under its class name, and its decor view
            // must become the container's first child.
            Activity screen = main.getLocalActivityManager().getActivity(screens[i].getName());
            assertSame(screen.getWindow().getDecorView(), frame.getChildAt(0));
            // getTitleLeft is static, so the title view is reached through the class.
            assertEquals(main.getString(titles[i]), MainActivity.getTitleLeft().getText().toString());
        }
    }

    @Test
    public void headerShowsTheWeatherAndTheUpdateIsOfferedOnlyWhenNewer() throws Exception {
        MainActivity main = AppRun.launch();
        TextView weather = (TextView) main.findViewById(R.id.user_menu_message);
        // the version check runs before the weather load, on the same serial executor
        AppRun.until(() -> weather.getText().length() > 0);
        assertEquals(WeatherApi.getRealtimeWeather().getInfo(), weather.getText().toString());
        AppRun.until(() -> ((ImageView) main.findViewById(R.id.user_menu_avatar)).getDrawable() != null);
        // There is no update dialog while the installed version is current.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        main.findViewById(R.id.profile_top_refresh).performClick();
        assertEquals(WeatherActivity.class.getName(), started(main));

        // A version code of 0 makes the server's version newer; a fresh main activity then runs
        // the check again.
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionCode = 0;
        MainActivity older = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().get();
        TextView olderWeather = (TextView) older.findViewById(R.id.user_menu_message);
        // Because the check runs first on the serial executor, the weather text appearing means
        // the check is done and its dialog can be looked for.
        AppRun.until(() -> olderWeather.getText().length() > 0);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void forumActionOpensLoginOrUserCentreAndBackExitsOnConfirm() throws Exception {
        MainActivity main = AppRun.launch();
        main.findViewById(R.id.tab_forum).performClick();
        View action = main.findViewById(R.id.topbar_action);
        // The top bar action is shown once the forum tab is chosen.
        assertTrue(action.isShown());
        action.performClick();
        assertEquals(ForumLoginActivity.class.getName(), started(main));
        // A stored forum_user makes the same action open the user centre instead of the login.
        PrefsUtil.putString(main, "forum_user", "reader");
        action.performClick();
        assertEquals(ForumUserCenterGroup.class.getName(), started(main));

        // Back asks for confirmation instead of finishing at once.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(main.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the click queued before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
