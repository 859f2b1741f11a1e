/*
 * Loads the current weather for MainActivity's header. The progress bar shows while the fetch
 * runs; then the info text, a fixed temperature label and the icon are filled in, with the icon
 * arriving later through AvatarLoadCallback. The result is stored in owner.data, and the views
 * read from that field.
 */
package com.mirito.nbrb.ui;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.image.ImageLoader;
import com.hualong.framework.log.Log2;
import com.mirito.nbrb.R;
import com.mirito.nbrb.api.WeatherApi;
import com.mirito.nbrb.model.MainData;
import com.mirito.nbrb.util.UrlEncoder;

class UserInfoLoadTask extends AsyncTask<String, Void, MainData> {
    final MainActivity owner;

    UserInfoLoadTask(MainActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected MainData doInBackground(String... params) {
        try {
            // If the fetch throws, owner.data keeps its earlier value, which may be null. A
            // failure in the icon steps leaves the fetched data with its original icon URL.
            owner.data = WeatherApi.getRealtimeWeather();
            String iconUrl = WeatherApi.getIconUrl(2, owner.data.getIconUrl());
            owner.data.setIconUrl(iconUrl);
        } catch (Exception e) {
            Log2.error(owner.TAG, e.getMessage(), e);
        }
        return owner.data;
    }

    @Override
    protected void onPostExecute(MainData info) {
        super.onPostExecute(info);
        owner.progressBar.setVisibility(View.GONE);
        // A null result only hides the progress bar.
        if (info != null) {
            owner.infoText.setText(owner.data.getInfo());
            // The name text gets a fixed resource, not a value from the fetched data.
            owner.nameText.setText(R.string.weather_default_temprature);

            String avatarUrl = owner.data.getIconUrl();
            // The image is fetched from the encoded URL.
            String fetchUrl = UrlEncoder.encodeUrl(avatarUrl);
            ImageLoader.loadImage(avatarUrl, fetchUrl, new AvatarLoadCallback(this));
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        owner.progressBar.setVisibility(View.VISIBLE);
    }
}
