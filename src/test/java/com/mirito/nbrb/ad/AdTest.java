/*
 * Exercises the ad views against the local AppServer. Each test first loads an ad code once, so
 * its data is fetched and written as a file named by the code under AdDirectory.directory. It then
 * loads again to see the cached ad shown. The banner test goes offline, by running a fetch with
 * the server stopped and by clearing the active network, to show that a reload still fills the
 * flipper and that the taps start the right pages. The home test waits on the listener for the end
 * of the picture rotation.
 */
package com.mirito.nbrb.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.view.View;

import appserver.AppServer;

import com.hualong.framework.ui.WebBrowserActivity;
import com.mirito.nbrb.AppRun;
import com.mirito.nbrb.R;
import com.mirito.nbrb.util.UrlEncoder;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad views as the screens use them: the ad of a code, cached for the next load, its pictures
 * rotated and its taps followed.
 */
@RunWith(RobolectricTestRunner.class)
public class AdTest {

    /**
     * A plain activity built fresh before each test; it hosts the ad views and records the
     * activities their taps start.
     */
    Activity host;

    @Before
    public void start() throws Exception {
        // The server must be up before any ad load, since the first load of each test fetches from
        // it.
        AppServer.ensureStarted();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The first load finds no cache and fetches the ad for the next one. */
    private static void loadAndCache(AdBaseView view, String adid) {
        view.setAdid(adid);
        view.load();
        // The cache file is written only after the background fetch, so the wait polls for the
        // file instead of assuming load returned with it in place.
        AppRun.until(() -> new File(AdDirectory.directory + adid).isFile());
    }

    @Test
    public void bannerAdIsReadBackFromTheCacheOfflineRotatesAndOpensOnTap() {
        AdView ad = new AdView(host);
        host.setContentView(ad);
        String code = AdUrls.buildAdCode("livenews_1", AdPosition.BANNER);
        loadAndCache(ad, code);
        // a fetch that gets no answer keeps the cached ad
        AdInfoFetcher fetch = new AdInfoFetcher(code);
        // With the server out of reach the fetch finishes without an answer; the check after it
        // shows the earlier file is left as it was.
        AppRun.withoutServer(() -> {
            fetch.execute();
            AppRun.until(() -> fetch.getStatus() == AsyncTask.Status.FINISHED);
        });
        assertTrue(new File(AdDirectory.directory + code).isFile());
        // With no active network the loads below can only show the ad read from the cached file.
        shadowOf((ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Loading twice checks that a reload replaces the pictures instead of adding to them: the
        // flipper ends with the two pictures of one ad, not four.
        for (int i = 0; i < 2; i++) {
            ad.load();
            AppRun.until(() -> ad.getVisibility() == View.VISIBLE);
        }
        // a reload replaces the pictures of the one before
        assertEquals(2, ad.getAdFlipper().getChildCount());
        assertTrue(ad.getAdFlipper().isFlipping());
        assertEquals(5000, ad.getAdFlipper().getFlipInterval());

        // The first picture links to an article and opens the web browser with the address
        // UrlEncoder builds; the second carries HTML, which is passed as the url extra unchanged.
        ad.getAdFlipper().getChildAt(0).findViewById(R.id.ad_image_view).performClick();
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(UrlEncoder.encodeUrlTel("nbLiveNewsArticle?id=1"), page.getStringExtra("url"));
        ad.getAdFlipper().getChildAt(1).findViewById(R.id.ad_image_view).performClick();
        assertEquals("<p>新春特惠</p>", shadowOf(host).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void homeAdWithoutFadeOrPushShowsEachPictureWithoutAnimation() {
        AdHomeView home = new AdHomeView(host);
        // A one-element array, so the anonymous listener can set a flag that the lambda below
        // reads.
        boolean[] ended = new boolean[1];
        home.setOnHomeLoadListener(new HomeLoadListener() {
            public void onRotationStart() {
            }

            public void onRotationEnd() {
                ended[0] = true;
            }
        });
        loadAndCache(home, AdUrls.buildAdCode("nbrb", AdPosition.HOME));
        // Cleared so that the wait below is met only by the end of the rotation on the second,
        // cached load, not the first.
        ended[0] = false;
        home.load();
        AppRun.until(() -> ended[0]);
        // The picture tagged 1 is still visible after the rotation ends, which is what a change
        // with no fade or push animation leaves.
        assertEquals(View.VISIBLE, home.findViewWithTag(1).getVisibility());
    }
}
