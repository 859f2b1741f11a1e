/*
 * Fetches the daily forecast list off the UI thread and shows it on the owning WeatherDaily
 * screen. onPreExecute raises the screen's loading flag so loadData won't start a second task.
 * When the task finishes, the loading view is hidden and the list layout shown. The list is then
 * either stored and rendered, or a failure toast appears; after that the flag is cleared.
 */
package com.mirito.nbrb.ui.weather;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.log.Log2;
import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.api.WeatherApi;

import java.util.List;

class DailyLoadTask extends AsyncTask<Void, Void, List> {
    
    final WeatherDaily daily;
    
    DailyLoadTask(WeatherDaily daily) {
        this.daily = daily;
    }
    
    /**
     * Any exception is logged and becomes a null result, which applyForecasts treats as a failure.
     */
    protected List fetchForecasts(Void... params) {
        List items = null;
        try {
            items = WeatherApi.getDailyWeather();
        } catch (Exception e) {
            Log2.error(daily.className, e.getMessage(), e);
        }
        return items;
    }
    
    protected void applyForecasts(List items) {
        super.onPostExecute(items);
        daily.loadingView.setVisibility(View.GONE);
        daily.listLayout.setVisibility(View.VISIBLE);
        if (items != null) {
            daily.dailyList = items;
            daily.renderList();
        } else {
            ToastUtil.show(daily, "获取两日天气失败!");
        }
        daily.loading = false;
    }
    
    @Override
    protected List doInBackground(Void... params) {
        return fetchForecasts(params);
    }
    
    @Override
    protected void onPostExecute(List items) {
        applyForecasts(items);
    }
    
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        daily.loading = true;
    }
}
