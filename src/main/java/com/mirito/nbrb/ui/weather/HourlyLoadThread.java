/*
 * Background worker that fetches hourly weather for WeatherHourly, retrying after each
 * ApiException. It then builds hourlyList with date separator rows added. Finally it reports back
 * through the activity's handler: message 1 on success, or 4 once every attempt has failed.
 */
package com.mirito.nbrb.ui.weather;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.api.WeatherApi;
import com.mirito.nbrb.model.MainData;
import com.mirito.nbrb.parser.ApiException;

import java.util.ArrayList;
import java.util.List;

class HourlyLoadThread extends Thread {
    final WeatherHourly hourly;
    
    HourlyLoadThread(WeatherHourly hourly) {
        this.hourly = hourly;
    }
    
    @Override
    public void run() {
        super.run();
        List results = null;
        int i;
        // up to three attempts
        for (i = 0; i < 3; i++) {
            try {
                results = WeatherApi.getHourlyWeather();
            } catch (ApiException e) {
                Log2.error(hourly.className, e.getMessage(), e);
                continue;
            }
            break;
        }
        // i stays below 3 only when an attempt reached break; after three failures the loop ends
        // with i equal to 3.
        if (i < 3) {
            // A null result still sends 1; hourlyList then keeps its old value, and the adapter
            // shows zero rows if that is null.
            if (results != null) {
                hourly.hourlyList = new ArrayList();
                for (int j = 0; j < results.size(); j++) {
                    MainData d = (MainData) results.get(j);
                    // insert a date separator row before the 23:00 entry
                    if ("23:00".equals(d.getTime())) {
                        MainData separator = new MainData();
                        // 23:30 is the marker HourlyAdapter checks to draw a date-only row;
                        // entries 22:00, 23:00 become 22:00, separator, 23:00.
                        separator.setTime("23:30");
                        separator.setDate(d.getDate());
                        hourly.hourlyList.add(separator);
                    }
                    hourly.hourlyList.add(d);
                }
            }
            hourly.handler.sendEmptyMessage(1);
        } else {
            hourly.handler.sendEmptyMessage(4);
        }
    }
}
