/*
 * Daily forecast page shown inside WeatherActivity. On resume, if no list is loaded yet and the
 * network is available, it starts a DailyLoadTask, unless one is already running according to the
 * loading flag. The task fills dailyList and calls renderList, which rebuilds listLayout with one
 * inflated row per forecast. The rows share the layout's space equally. Rows are plain views
 * rather than an adapter list, and each row's icon loads asynchronously into its image view.
 */
package com.mirito.nbrb.ui.weather;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hualong.framework.image.ImageLoader;
import com.mirito.nbrb.MyApplication;
import com.mirito.nbrb.R;
import com.mirito.nbrb.api.WeatherApi;
import com.mirito.nbrb.model.MainData;
import com.mirito.nbrb.util.CommonUtils;
import com.mirito.nbrb.util.UrlEncoder;

import java.util.List;

public class WeatherDaily extends Activity {
    
    final String className = getClass().getSimpleName();
    
    RelativeLayout loadingView = null;
    LinearLayout listLayout = null;
    
    List dailyList = null;
    /**
     * Set by DailyLoadTask in onPreExecute and cleared once it has applied its result, so repeated
     * resumes start only one load.
     */
    boolean loading = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_daily);
        loadingView = (RelativeLayout) findViewById(R.id.common_data_loading);
        listLayout = (LinearLayout) findViewById(R.id.list);
        
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // A failed load leaves dailyList null, so the next resume tries again.
        if (dailyList == null) {
            loadData();
        }
    }
    
    private void loadData() {
        // Without network no load starts and no message is shown.
        if (MyApplication.getInstance().isNetworkAvailable()) {
            if (!loading) {
                new DailyLoadTask(this).execute();
            }
        }
    }
    
    final void renderList() {
        // Cleared first so a second render doesn't append a duplicate set of rows.
        listLayout.removeAllViews();
        for (int i = 0; i < dailyList.size(); i++) {
            MainData data = (MainData) dailyList.get(i);
            View itemView = LayoutInflater.from(this).inflate(R.layout.weather_daily_item, null);
            ImageView icon = (ImageView) itemView.findViewById(R.id.weather_daily_image);
            icon.setTag("ICONi");
            bindItem(itemView, data);
        }
    }
    
    private void bindItem(View view, MainData data) {
        ImageView image = (ImageView) view.findViewById(R.id.weather_daily_image);
        TextView time = (TextView) view.findViewById(R.id.weather_daily_time);
        TextView weather = (TextView) view.findViewById(R.id.weather_daily_weather);
        TextView temperature = (TextView) view.findViewById(R.id.weather_daily_temperature);
        TextView wind = (TextView) view.findViewById(R.id.weather_daily_wind);
        String dateStr = data.getDate();
        time.setText(CommonUtils.formatChineseDateWithWeek(dateStr));
        // Labels come from string resources joined with ": "; temperature reads low~high, e.g. 5
        // and 12 give 5~12.
        weather.setText(getResources().getString(R.string.at_weather) + ": " + data.getWeather());
        temperature.setText(getResources().getString(R.string.temperature) + ": " + data.getLowTemperature() + "~" + data.getHighTemperature());
        wind.setText(getResources().getString(R.string.wind_direction) + ": " + data.getWindDirection());
        
        // load image
        String url = WeatherApi.getIconUrl(1, data.getWeatherIcon());
        ImageLoader.loadImage(url, UrlEncoder.encodeUrl(url), new DailyIconCallback(this, image));
        // Weight 1 on every row splits listLayout evenly; with two forecasts each row gets half.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        llp.weight = 1;
        listLayout.addView(view, llp);
    }
}
