/*
 * PM2.5 page shown inside WeatherActivity: a ListView backed by a Pm25Adapter, which reads
 * pm25List from this activity directly. Each resume while pm25List is null starts a Pm25LoadTask.
 * The task shows the loading view, fetches the list and stores it here before refreshing the
 * adapter.
 */
package com.mirito.nbrb.ui.weather;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.mirito.nbrb.R;

import java.util.List;

public class WeatherPm25 extends Activity {
    
    final String className = getClass().getSimpleName();
    
    private ListView listView = null;
    List pm25List = null;
    Pm25Adapter adapter;
    RelativeLayout loadingView = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_pm25);
        
        loadingView = (RelativeLayout) findViewById(R.id.common_data_loading);
        
        listView = (ListView) this.findViewById(R.id.weather_pm25_list);
        listView.setCacheColorHint(Color.TRANSPARENT);
        
        // The adapter reads pm25List on every call, so it can be attached before any data exists.
        adapter = new Pm25Adapter(this);
        listView.setAdapter(adapter);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        if (pm25List == null) {
            Pm25LoadTask task = new Pm25LoadTask(this);
            task.execute();
        }
    }

}
