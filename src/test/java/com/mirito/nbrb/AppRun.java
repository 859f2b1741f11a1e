/*
 * Gives Robolectric tests helpers to drive the app. launch starts the server replacement and
 * follows the launcher to MainActivity, follow builds whatever activity was started last, and
 * until, settle and pass turn the main looper so queued work runs. until is the base loop that
 * settle builds on; it polls with real sleeps and fails the test after 15 seconds. texts and
 * pullDown read the screen and imitate a finger, and withoutServer swaps the default proxy only
 * while its steps run.
 */
package com.mirito.nbrb;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import appserver.AppServer;

import com.mirito.nbrb.ui.LauncherActivity;
import com.mirito.nbrb.ui.MainActivity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * Runs the app in Robolectric as Android runs it: the server replacement, the launcher, then the
 * activities it opens, with the main looper turned until the background work has come back.
 */
public final class AppRun {

    private AppRun() {
    }

    /** Turns the main looper, letting background tasks and image loads finish, until the condition holds. */
    public static void until(BooleanSupplier condition) {
        // The 15-second limit is measured in real time, so a condition that never holds fails the
        // test instead of hanging it.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // idle runs every task due now on the main looper; the sleep between checks gives
            // background threads time to post their results.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked only after the condition, so a condition met on the last turn still passes.
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the steps with every request sent to a closed port, as when the server gives no answer. */
    public static void withoutServer(Runnable steps) {
        ProxySelector direct = ProxySelector.getDefault();
        // Every URL is routed through this single proxy address; only connections that consult the
        // default ProxySelector are affected.
        ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress(InetAddress.getLoopbackAddress(), 9)));
        try {
            steps.run();
        } finally {
            // Restored in finally, so a failing step does not leave later tests without a server.
            ProxySelector.setDefault(direct);
        }
    }

    /** Turns the main looper for the given real time, so that background loads come back. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // Example: settle(300) keeps polling until 300 ms of wall time have passed, turning the
        // looper about every 20 ms.
        until(() -> System.currentTimeMillis() >= end);
    }

    /** Collects the texts of the visible TextViews under the view, in screen order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view hides its whole subtree, so the walk stops there.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth first in index order, which is the order of the returned
            // list.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Lets the app's clock run on by the given time, turning the main looper as it goes. */
    public static void pass(Duration time) {
        // Unlike until, this advances the looper's simulated clock, so delayed messages come due
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Drags the list down, to its top and on past its header's height, and lets go, as a finger does to refresh it. */
    public static void pullDown(View list) {
        long now = SystemClock.uptimeMillis();
        // Y positions in pixels: down at 10, moves through 60, 110, 1000 and 1500, then up at
        // 1500; each event is 50 ms after the one before, so the up comes 250 ms after the down.
        float[] ys = {10, 60, 110, 1000, 1500, 1500};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // All events share the down time as their start, x stays at 10, and the meta state is
            // 0.
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 50, action, 10, ys[i], 0));
        }
    }

    /** Builds the activity the given one started last, as Android would, and shows it. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, next);
        // setup takes the activity through creation to a resumed, visible state, using the intent
        // that was started.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Starts the server replacement and the launcher, lets the splash time pass, and follows it to the main screen. */
    public static MainActivity launch() throws Exception {
        AppServer.ensureStarted();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The first check only looks for a start already queued; each failed check then advances
        // the clock by 500 ms through timerRan, so the launcher's delay passes without real
        // waiting.
        until(() -> shadowOf(launcher).peekNextStartedActivity() != null || timerRan(launcher));
        // The launcher must have finished itself when it hands over to the main screen.
        assertTrue(launcher.isFinishing());
        return follow(launcher, MainActivity.class);
    }

    private static boolean timerRan(Activity launcher) {
        pass(Duration.ofMillis(500));
        // peek leaves the intent queued, so follow can still take it with getNextStartedActivity.
        return shadowOf(launcher).peekNextStartedActivity() != null;
    }
}
