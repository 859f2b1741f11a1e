/*
 * Handles HourlyLoadThread's result codes on the thread the handler was created on, which is
 * WeatherHourly's main thread in onCreate. Code 1 swaps the loading view for the content and hands
 * hourlyList to the adapter. Code 4 shows a failure toast and leaves the loading view in place.
 */
package com.mirito.nbrb.ui.weather;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hualong.framework.view.ToastUtil;

class HourlyHandler extends Handler {
    final WeatherHourly hourly;

    HourlyHandler(WeatherHourly hourly) {
        this.hourly = hourly;
    }
    
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                hourly.loadingView.setVisibility(View.GONE);
                hourly.contentLayout.setVisibility(View.VISIBLE);
                hourly.adapter.setItems(hourly.hourlyList);
                hourly.adapter.notifyDataSetChanged();
                break;
            case 4:
                ToastUtil.show(hourly, "获取24小时天气失败!");
                break;
        }
    }
    
}
