package com.mirito.nbrb.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import appserver.AppServer;

import com.hualong.framework.http.HttpUtil;
import com.mirito.nbrb.model.MainData;
import com.mirito.nbrb.util.UrlEncoder;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Weather and air quality, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherApiTest {

    @Before
    public void startServer() throws Exception {
        AppServer.ensureStarted();
    }

    @Test
    public void hourlyDailyRealtimeAqiAndIcons() {
        List hourly = WeatherApi.getHourlyWeather();
        assertEquals("23:00", ((MainData) hourly.get(2)).getTime());
        MainData today = (MainData) WeatherApi.getDailyWeather().get(0);
        assertEquals("8℃", today.getHighTemperature());
        String icon = UrlEncoder.encodeUrl(WeatherApi.getIconUrl(1, today.getWeatherIcon()));
        assertEquals(200, HttpUtil.get(icon).getStatusLine().getStatusCode());
        MainData now = WeatherApi.getRealtimeWeather();
        assertTrue(now.getInfo().contains("多云"));
        assertEquals(200, HttpUtil.get(UrlEncoder.encodeUrl(WeatherApi.getIconUrl(2, now.getIconUrl()))).getStatusLine().getStatusCode());
        assertEquals("112", ((MainData) WeatherApi.getAqiDaily("NINGBOSHI").get(2)).getAqi());
    }
}
