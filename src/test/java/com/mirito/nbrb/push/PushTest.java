/*
 * Checks the push service and its receivers against the local server. The first test starts the
 * service and compares its notifications with the list the loader fetches directly. It follows one
 * notification's tap into the push list and on to an article, then runs a second check to see that
 * nothing is notified again. The second test sends the boot and connectivity broadcasts and looks
 * at which service they start, first with the push switch at its default and then with it turned
 * off in preferences.
 */
package com.mirito.nbrb.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;

import appserver.AppServer;

import com.hualong.framework.util.PrefsUtil;
import com.mirito.nbrb.AppRun;
import com.mirito.nbrb.R;
import com.mirito.nbrb.model.PushMessage;
import com.mirito.nbrb.ui.ArticleActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push messages: the service notifies each new one, a tap lists its articles, and the service
 * starts on boot and on a connectivity change while push is switched on.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void newMessagesAreNotifiedOnceAndATapListsTheirArticles() throws Exception {
        AppServer.ensureStarted();
        // startCommand with flags 0 and start id 1 runs the service's start step, which begins the
        // first check in the background.
        PushService service = Robolectric.buildService(PushService.class).create().startCommand(0, 1).get();
        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The same list the service sees, asked for with 0 as the lowest id, so the expected count
        // and contents come straight from the server.
        List<PushMessage> served = PushMessageLoader.fetchPushMessagesAbove(0);
        AppRun.until(() -> shadowOf(notifications).size() == served.size());
        PushMessage first = served.get(0);
        // Each notification is posted under its message id read as an int; a non-numeric id would
        // throw here.
        int id = Integer.parseInt(first.getId());
        assertEquals(first.getContent(), shadowOf(shadowOf(notifications).getNotification(id)).getContentText());
        // A scheduled alarm shows the service arranged a later run of itself.
        assertNotNull(shadowOf((AlarmManager) service.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());

        // The intent saved in the notification's pending intent is what a tap would start;
        // building the list activity with it reproduces the tap.
        Intent tap = shadowOf(shadowOf(notifications).getNotification(id).contentIntent).getSavedIntent();
        PushListActivity list = Robolectric.buildActivity(PushListActivity.class, tap).setup().get();
        ListView articles = (ListView) list.findViewById(R.id.listview);
        // The list loads the articles of the message's link in the background, so the wait
        // compares its count with a direct fetch of that link.
        AppRun.until(() -> articles.getCount() == PushMessageLoader.fetchPushMessages(first.getLink()).size());
        shadowOf(articles).performItemClick(0);
        assertEquals(ArticleActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // the next check asks only for what is above the highest id seen
        notifications.cancelAll();
        // With every notification cancelled, a count of zero after this call shows that no message
        // was posted twice.
        service.checkAndNotify();
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void bootAndConnectivityStartTheServiceWhilePushIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        for (String action : new String[] { Intent.ACTION_BOOT_COMPLETED, ConnectivityManager.CONNECTIVITY_ACTION }) {
            app.sendBroadcast(new Intent(action));
            // Idling the main looper delivers the broadcast to its receivers before the started
            // service is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(PushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        }
        // getNextStartedService consumes each start, so the null below is not hidden by the two
        // earlier starts; with the preference off, a boot starts nothing.
        PrefsUtil.putBoolean(app, "settings_push_switch", false);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
    }
}
