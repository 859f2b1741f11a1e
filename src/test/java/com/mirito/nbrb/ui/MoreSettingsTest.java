/*
 * Drives the More tab and the settings screens under Robolectric and checks which activity or
 * service each tap starts or stops, and what ends up in preferences and on disk. The More screen
 * is reached through the main screen's LocalActivityManager, while the settings and font screens
 * are built directly. tap reads the started intent from whichever activity really issued it. The
 * font test relies on preferences lasting between two builds of the same screen within one test.
 */
package com.mirito.nbrb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hualong.framework.FrameworkConfig;
import com.hualong.framework.ui.WebBrowserActivity;
import com.hualong.framework.util.FileUtil;
import com.hualong.framework.util.PrefsUtil;
import com.mirito.nbrb.AppRun;
import com.mirito.nbrb.R;
import com.mirito.nbrb.push.PushService;
import com.mirito.nbrb.ui.comment.FavoriteActivity;
import com.mirito.nbrb.ui.search.SearchActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The More tab's buttons, the settings they lead to and the font size chosen there.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreSettingsTest {

    /** Taps the view and returns what the activity, or its tab host, started. */
    private static Intent tap(Activity activity, int id) {
        // The click runs synchronously, so any startActivity call it makes is already recorded
        // when the next line asks for it.
        activity.findViewById(id).performClick();
        // A child inside a tab host hands startActivity to its parent, so the intent is recorded
        // on the parent's shadow, and asking the child would give null. Standalone screens such as
        // SettingsActivity have no parent and are asked directly.
        Activity starter = activity.getParent() != null ? activity.getParent() : activity;
        // getNextStartedActivity removes the intent it returns, so each tap's intent can be read
        // only once; it is null when nothing was started.
        return shadowOf(starter).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // A null intent from tap throws here, so a button that started nothing fails the test.
        return intent.getComponent().getClassName();
    }

    @Test
    public void moreButtonsOpenTheirScreens() throws Exception {
        MainActivity main = AppRun.launch();
        main.findViewById(R.id.tab_more).performClick();
        // The More screen is looked up under its class name in the main screen's activity manager.
        Activity more = main.getLocalActivityManager().getActivity(MoreActivity.class.getName());
        // The comments button is expected to open FavoriteActivity and the favourites button
        // SearchActivity, as the ids are wired.
        assertEquals(FavoriteActivity.class.getName(), screen(tap(more, R.id.more_btn_comments)));
        assertEquals(SearchActivity.class.getName(), screen(tap(more, R.id.more_btn_favorites)));
        // Both taps happen before either intent is checked; each tap takes its own intent off the
        // queue, so the later asserts cannot mix them up.
        Intent about = tap(more, R.id.more_btn_about);
        Intent advertise = tap(more, R.id.more_btn_advertise);
        assertEquals(WebBrowserActivity.class.getName(), screen(about));
        // Only the page name at the end of the url is checked, so the part before it may differ.
        assertTrue(about.getStringExtra("url").endsWith("about1_0_iPhone.html"));
        assertEquals(WebBrowserActivity.class.getName(), screen(advertise));
        assertTrue(advertise.getStringExtra("url").endsWith("guangGaoJieQia_Phone.html"));
        assertEquals(SettingsActivity.class.getName(), screen(tap(more, R.id.more_btn_settings)));
    }

    @Test
    public void settingsSwitchPushForTheLauncherClearTheArticleCacheAndOpenTheirScreens() throws Exception {
        // the folder ArticleLoadTask keeps the article bodies in
        File cache = new File(FrameworkConfig.getRootPath() + "/articles/");
        // A file is written first so that clearing the cache has something to delete;
        // cache.exists() being false later shows the whole folder went.
        FileUtil.writeFile("<body>article</body>", cache.getPath() + "/", "article");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(settings.getPackageManager().getPackageInfo(settings.getPackageName(), 0).versionName,
                ((TextView) settings.findViewById(R.id.settings_version)).getText().toString());
        TextView push = (TextView) settings.findViewById(R.id.settings_item_push);
        // On a fresh preferences store the push switch is expected to read as enabled.
        assertEquals(settings.getString(R.string.push_status_enabled), push.getText().toString());
        push.performClick();
        assertEquals(settings.getString(R.string.push_status_disabled), push.getText().toString());
        // Turning push off is seen as PushService on the queue of stopped services.
        assertEquals(PushService.class.getName(), shadowOf(settings).getNextStoppedService().getComponent().getClassName());
        Robolectric.buildActivity(LauncherActivity.class).create();
        // Robolectric records service starts and stops for the whole application, so the settings
        // shadow also sees the stop that creating the launcher issues while push is off.
        assertNotNull(shadowOf(settings).getNextStoppedService());
        push.performClick();
        // A second click turns push on again and stores true; the default false in the lookup
        // makes a missing key fail.
        assertTrue(PrefsUtil.getBoolean(settings, "settings_push_switch", false));
        assertEquals(PushService.class.getName(), shadowOf(settings).getNextStartedService().getComponent().getClassName());

        // The returned intent is not needed; the click's effect is checked on the file system.
        tap(settings, R.id.settings_item_clear_cache);
        assertFalse(cache.exists());
        assertEquals(FontActivity.class.getName(), screen(tap(settings, R.id.settings_item_font)));
        assertEquals(SettingsforumActivity.class.getName(), screen(tap(settings, R.id.settings_item_forum)));
        assertEquals(BindingPlatformActivity.class.getName(), screen(tap(settings, R.id.settings_item_binding)));
    }

    @Test
    public void fontChoiceIsSavedAndCheckedNextTime() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Intent open = tap(settings, R.id.settings_item_font);
        FontActivity font = Robolectric.buildActivity(FontActivity.class, open).setup().get();
        // With no stored choice the middle size is checked.
        assertEquals(R.id.font_size_middle, ((RadioGroup) font.findViewById(R.id.font_size_group)).getCheckedRadioButtonId());
        font.findViewById(R.id.font_size_large).performClick();
        // The size is stored as the FontSize ordinal under font_size; the default -1 matches no
        // ordinal, so a missing value fails.
        assertEquals(FontSize.LARGE.ordinal(), PrefsUtil.getInt(font, "font_size", -1));
        // A second screen built from the same intent must read the saved ordinal back and check
        // the large button.
        font = Robolectric.buildActivity(FontActivity.class, open).setup().get();
        assertEquals(R.id.font_size_large, ((RadioGroup) font.findViewById(R.id.font_size_group)).getCheckedRadioButtonId());
    }
}
