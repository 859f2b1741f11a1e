/*
 * Click handler that opens WeatherActivity from the main screen with an explicit intent; the
 * intent carries no extras, so the weather screen gets no data from here.
 */
package com.mirito.nbrb.ui;

import android.content.Intent;
import android.view.View;

import com.mirito.nbrb.ui.weather.WeatherActivity;

class WeatherClickListener implements View.OnClickListener {
    final MainActivity owner;

    WeatherClickListener(MainActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(owner, WeatherActivity.class);
        owner.startActivity(intent);
    }
}
