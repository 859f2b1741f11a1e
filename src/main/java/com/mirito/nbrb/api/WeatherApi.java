/*
 * Builds weather icon paths and loads hourly, daily, realtime and air-quality data from
 * weather_info files. It uses UrlEncoder.encodeUrl instead of the port-18010 or main-address
 * variants used by the other API classes.
 */
package com.mirito.nbrb.api;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.model.MainData;
import com.mirito.nbrb.parser.AdJsonParser;
import com.mirito.nbrb.parser.ApiException;
import com.mirito.nbrb.util.UrlEncoder;

import java.util.List;

public class WeatherApi {
    public static final String TAG = WeatherApi.class.getSimpleName();

    

    public static String getIconUrl(int flag, String filename) {
        String suffix = "";
        // Flag 0 adds _24, flag 2 adds _real, and flag 1 or any other value adds nothing. For
        // example, flag 2 with filename sun gives weather_info/WeatherIcons/sun_real.png, a
        // relative path that is not encoded.
        switch (flag) {
        case 0:
            suffix = "_24";
            break;
        case 1:
            break;
        case 2:
            suffix = "_real";
            break;
        }

        return "weather_info/WeatherIcons/" + filename + suffix + ".png";
    }

    //24小时
    public static List getHourlyWeather() throws ApiException {
        String url = UrlEncoder.encodeUrl("weather_info/Weather_NINGBOSHI_Hourly.xml");
        return AdJsonParser.parseWeatherList(url);
    }
    
    //空气指数
    public static List getAqiDaily(String cityName) {
        String url = UrlEncoder.encodeUrl("weather_info/AQI_"+cityName+"_Daily.xml");
        return AdJsonParser.parseAqiList(url);
    }
    
    //实时天气
    public static MainData getRealtimeWeather() throws ApiException {
        String url = UrlEncoder.encodeUrl("weather_info/Weather_NINGBOSHI_Realtime.xml");
        Log2.debug(TAG, "Weather URL: "+url);
        List<MainData> list = AdJsonParser.parseWeatherList(url);
        // The realtime file is read with the same weather list parser and only its first entry is
        // used; a null or empty list gives null.
        if (list != null && list.size() > 0) {
            return list.get(0);
        }

        return null;
    }
    
    //每日天气
    public static List getDailyWeather() throws ApiException {
        String url = UrlEncoder.encodeUrl("weather_info/Weather_NINGBOSHI_Daily.xml");
        return AdJsonParser.parseWeatherList(url);
    }
    
}
