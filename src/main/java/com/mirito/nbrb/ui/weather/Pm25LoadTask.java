/*
 * Loads the daily AQI list for WeatherPm25 in the background. onPreExecute shows the loading view,
 * and completion hides it again. A non-null result replaces pm25List and refreshes the adapter,
 * while null leaves the list as it was.
 */
package com.mirito.nbrb.ui.weather;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.api.WeatherApi;
import com.mirito.nbrb.parser.ApiException;

import java.util.List;

class Pm25LoadTask extends AsyncTask<String, Void, List> {
    
    final WeatherPm25 pm25;
    
    Pm25LoadTask(WeatherPm25 pm25) {
        this.pm25 = pm25;
    }
    
    protected List fetchPm25(String... params) {
        try {
            Log2.debug(pm25.className, "-----------get PM2.5 list----------");
            // Handed to the UI thread, which sets pm25List. On ApiException, the previous list is
            // returned, which is null on a first load.
            return WeatherApi.getAqiDaily("NINGBOSHI");
        } catch (ApiException e) {
            Log2.error(pm25.className, e.getMessage(), e);
        }
        return pm25.pm25List;
    }
    
    protected void applyPm25(List items) {
        super.onPostExecute(items);
        pm25.loadingView.setVisibility(View.GONE);
        // Null arises only when a load fails before any list exists; the page then stays empty and
        // no message is shown.
        if (items != null) {
            pm25.pm25List = items;
            pm25.adapter.notifyDataSetChanged();
        }
    }
    
    @Override
    protected List doInBackground(String... params) {
        return fetchPm25(params);
    }
    
    @Override
    protected void onPostExecute(List items) {
        applyPm25(items);
    }
    
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pm25.loadingView.setVisibility(View.VISIBLE);
    }
}
