/*
 * Hourly forecast page shown inside WeatherActivity. onCreate sets up a ListView with an
 * HourlyAdapter and creates an HourlyHandler on the main thread. onResume starts an
 * HourlyLoadThread whenever hourlyList is null and the network is available. The thread fills
 * hourlyList and posts to the handler, which shows the content and feeds the list to the adapter.
 */
package com.mirito.nbrb.ui.weather;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.mirito.nbrb.MyApplication;
import com.mirito.nbrb.R;

import java.util.List;

public class WeatherHourly extends Activity {
    
    final String className = getClass().getSimpleName();
            
    private ListView listView = null;
    List hourlyList = null;
    HourlyAdapter adapter = null;
    
    Handler handler = null;
    
    RelativeLayout loadingView = null;
    LinearLayout contentLayout = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_hourly);
        loadingView = (RelativeLayout) findViewById(R.id.common_data_loading);
        contentLayout = (LinearLayout) findViewById(R.id.weather_hourly_content);
        listView = (ListView) this.findViewById(R.id.weather_hourly_list);
        listView.setCacheColorHint(Color.TRANSPARENT);
        adapter = new HourlyAdapter(this);
        listView.setAdapter(adapter);
        
        // The handler must exist before onResume starts the thread, because the thread posts its
        // result to it.
        createHandler();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        // A failed or empty load leaves hourlyList null, so each resume starts another load.
        if (hourlyList == null) {
            loadData();
        }
    }
    
    private void loadData() {
        if (MyApplication.getInstance().isNetworkAvailable()) {
            HourlyLoadThread worker = new HourlyLoadThread(this);
            worker.start();
        }
    }
    
    
    private void createHandler() {
        handler = new HourlyHandler(this);
    }
}
