/*
 * Host screen for the weather section. It loads a banner ad and wires the hourly, daily and PM2.5
 * radio buttons and the back button to one WeatherClickListener. Each tab switch goes through
 * showPage, which gets the child activity's view from ChildActivityHost under a fixed id. showPage
 * then makes that view the container's only child. The daily page is shown when the screen opens.
 */
package com.mirito.nbrb.ui.weather;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirito.nbrb.R;
import com.mirito.nbrb.ad.AdPosition;
import com.mirito.nbrb.ad.AdUrls;
import com.mirito.nbrb.ad.AdView;
import com.mirito.nbrb.ui.ChildActivityHost;

public class WeatherActivity extends ChildActivityHost {

    private final String className = getClass().getSimpleName();
    
    private RelativeLayout container = null;
    private AdView adView = null;
   
    /**
     * Built during field initialisation, before onCreate; it only stores this activity, so no
     * views are needed yet.
     */
    View.OnClickListener clickListener = new WeatherClickListener(this);
    
    @Override
    public void onBackPressed() {
        // Back closes the whole host instead of stepping between tabs.
        finish();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);
        
        container = (RelativeLayout) findViewById(R.id.weather_content_container);
        
        adView = (AdView) findViewById(R.id.ad_banner);
        adView.setAdid(AdUrls.buildAdCode("weather", AdPosition.BANNER));
        adView.load();
        
        RadioButton radioHourly = (RadioButton) findViewById(R.id.weather_hourly);
        RadioButton radioDaily = (RadioButton) findViewById(R.id.weather_daily);
        RadioButton radioPm25 = (RadioButton) findViewById(R.id.weather_pm25);
        
        radioDaily.setOnClickListener(clickListener);
        radioHourly.setOnClickListener(clickListener);
        radioPm25.setOnClickListener(clickListener);
        TextView title = (TextView) findViewById(R.id.sub_header_title);
        title.setText(getResources().getString(R.string.weather));
        ImageButton backButton = (ImageButton) findViewById(R.id.header_back);
        backButton.setOnClickListener(clickListener);
        
        // Shows the daily tab on open, before any radio button is clicked.
        showDaily();
    }
    
    final void showHourly() {
        Intent intent = new Intent(WeatherActivity.this, WeatherHourly.class);
        showPage("hourly", intent);
    }
    
    final void showDaily() {
        Intent intent = new Intent(WeatherActivity.this, WeatherDaily.class);
        // Each page has its own id string, passed unchanged to startChildActivity.
        showPage("dayly", intent);
    }
    
    final void showPm25() {
        Intent intent = new Intent(WeatherActivity.this, WeatherPm25.class);
        showPage("pm", intent);
    }
    
    // Embeds the child activity's window as the content of the container.
    private void showPage(String id, Intent intent) {
        View pageView = startChildActivity(id, intent);
        // Removing first keeps exactly one page view in the container after each switch.
        container.removeAllViews();
        // FILL_PARENT in both directions makes the page take the whole container.
        RelativeLayout.LayoutParams fp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        container.addView(pageView, fp);
    }
}
