/*
 * Routes clicks from the weather host's three tab buttons and its header back button, by view id,
 * to the matching WeatherActivity method; clicks from any other view do nothing.
 */
package com.mirito.nbrb.ui.weather;

import android.view.View;

import com.mirito.nbrb.R;

class WeatherClickListener implements View.OnClickListener {

    final WeatherActivity activity;
    
    WeatherClickListener(WeatherActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.weather_hourly:
                activity.showHourly();
                break;
            case R.id.weather_daily:
                activity.showDaily();
                break;
            case R.id.weather_pm25:
                activity.showPm25();
                break;
            case R.id.header_back:
                // Same effect as WeatherActivity's onBackPressed, which also just finishes.
                activity.finish();
                break;
        }
    }

}
