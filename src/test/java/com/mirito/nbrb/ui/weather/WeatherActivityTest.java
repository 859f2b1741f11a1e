/*
 * Starts WeatherActivity with only its class set, as the weather strip does, and reads the child
 * activities it hosts under the ids dayly and hourly. The server is started first because every
 * page loads its data and icons asynchronously. Each step waits until rows and icons exist, then
 * compares the texts of the whole decor view.
 */
package com.mirito.nbrb.ui.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import appserver.AppServer;

import com.mirito.nbrb.AppRun;
import com.mirito.nbrb.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The weather screen as the paper's weather strip opens it: the daily page first, then the hourly
 * and PM2.5 pages by their tabs, from the weather files with their icons.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {

    @Test
    public void dailyHourlyAndPm25PagesShowByTheirTabs() throws Exception {
        AppServer.ensureStarted();
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), WeatherActivity.class);
        WeatherActivity weather = Robolectric.buildActivity(WeatherActivity.class, intent).setup().get();
        View screen = weather.getWindow().getDecorView();

        WeatherDaily daily = (WeatherDaily) weather.getLocalActivityManager().getActivity("dayly");
        // Three daily rows, with the first row's icon loaded, mean the daily page is complete.
        AppRun.until(() -> daily.listLayout.getChildCount() == 3
                && ((ImageView) daily.listLayout.getChildAt(0).findViewById(R.id.weather_daily_image)).getDrawable() != null);
        assertTrue(AppRun.texts(screen).containsAll(List.of("1月2日 星期二", "天气: 多云", "温度: 2℃~8℃", "风向: 东北风")));

        weather.findViewById(R.id.weather_hourly).performClick();
        WeatherHourly hourly = (WeatherHourly) weather.getLocalActivityManager().getActivity("hourly");
        // Five hourly rows, one of which is the date row.
        AppRun.until(() -> hourly.adapter.getCount() == 5);
        // a date row comes before 23:00
        List<String> texts = AppRun.texts(screen);
        // In text order, the date row sits directly before the 23:00 row.
        assertEquals(texts.indexOf("23:00") - 1, texts.indexOf("2024-01-02"));
        assertTrue(texts.containsAll(List.of("21:00", "6℃", "东北风3级")));
        View row = hourly.adapter.getView(0, null, null);
        AppRun.until(() -> ((ImageView) row.findViewById(R.id.weather_hourly_image)).getDrawable() != null);
        // a row taken for the date row before its icon came keeps the date row's empty icon
        View reused = hourly.adapter.getView(3, null, null);
        // View 3 is made first, then rebound as position 2; the drawable it holds right after that
        // is the one expected to last.
        ImageView icon = (ImageView) hourly.adapter.getView(2, reused, null).findViewById(R.id.weather_hourly_image);
        Drawable empty = icon.getDrawable();
        AppRun.settle(1000);
        // assertSame checks identity, so an icon arriving late for position 3 would fail even if
        // it looked empty.
        assertSame(empty, icon.getDrawable());

        weather.findViewById(R.id.weather_pm25).performClick();
        AppRun.until(() -> AppRun.texts(screen).contains("112"));
        assertTrue(AppRun.texts(screen).containsAll(List.of("12月31日", "45", "优", "一级", "轻度污染", "三级")));
        // -1 shows the hourly rows left the screen once the PM2.5 tab opened.
        assertEquals(-1, AppRun.texts(screen).indexOf("21:00"));
    }
}
