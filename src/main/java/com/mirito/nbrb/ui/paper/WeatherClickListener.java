/*
 * When the view it is attached to is clicked, opens WeatherActivity from the news activity with an
 * explicit intent that carries no extras.
 */
package com.mirito.nbrb.ui.paper;

import android.content.Intent;
import android.view.View;

import com.mirito.nbrb.ui.weather.WeatherActivity;

class WeatherClickListener implements View.OnClickListener {

	final NewsActivity activity;

	WeatherClickListener(NewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, WeatherActivity.class);
		activity.startActivity(intent);
	}
	
}
