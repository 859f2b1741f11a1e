package com.mirito.nbrb.ui.paper;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.image.ImageLoader;
import com.hualong.framework.log.Log2;
import com.mirito.nbrb.R;
import com.mirito.nbrb.api.WeatherApi;
import com.mirito.nbrb.model.MainData;
import com.mirito.nbrb.util.UrlEncoder;

/**
 * Loads the realtime weather text and icon for the header, showing the progress bar while it runs.
 */
class PaperInfoTask extends AsyncTask {

	final NewsActivity activity;
	
	PaperInfoTask(NewsActivity activity) {
		this.activity = activity;
	}
	
	protected MainData loadPaperInfo(String... params) {
		try {
			// The result is stored on the activity as well as returned. If the request throws, the
			// earlier mainData value is returned.
			activity.mainData = WeatherApi.getRealtimeWeather();
			// Type 2 is passed to getIconUrl with the raw icon name, and the result replaces
			// the stored icon URL.
			String cover = WeatherApi.getIconUrl(2, activity.mainData.getIconUrl());
			activity.mainData.setIconUrl(cover);
		} catch (Exception e) {
			Log2.error(activity.logTag, e.getMessage(), e);
		}
		return activity.mainData;
	}

	protected void showPaperInfo(MainData response) {
		super.onPostExecute(response);
		// The progress bar is hidden even when nothing was loaded.
		activity.progressBar.setVisibility(View.GONE);
		if (response != null) {
			activity.titleView.setText(activity.mainData.getInfo());
			activity.updateTimeView.setText(R.string.main_update_time);
			
			String coverUrl = activity.mainData.getIconUrl();
			// The encoded URL is passed to the image loader as a second argument next to the raw
			// one.
			ImageLoader.loadImage(coverUrl, UrlEncoder.encodeUrl(coverUrl), new CoverImageCallback(this));
        }
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadPaperInfo((String[]) params);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		showPaperInfo((MainData) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.progressBar.setVisibility(View.VISIBLE);
	}
}
