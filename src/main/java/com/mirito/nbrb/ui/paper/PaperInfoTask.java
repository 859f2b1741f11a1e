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
 * Loads the title and cover image data, showing the progress bar while it runs.
 */
class PaperInfoTask extends AsyncTask {

	final NewsActivity activity;
	
	PaperInfoTask(NewsActivity activity) {
		this.activity = activity;
	}
	
	protected MainData loadPaperInfo(String... params) {
		try {
			// The result is stored on the activity as well as returned. If the request throws, the
			// earlier paperLoader value is returned.
			activity.paperLoader = WeatherApi.getMainData();
			// Type 2 is passed to buildImageUrl with the raw image path, and the result replaces
			// the stored image URL.
			String cover = WeatherApi.buildImageUrl(2, activity.paperLoader.getImageUrl());
			activity.paperLoader.setImageUrl(cover);
		} catch (Exception e) {
			Log2.error(activity.logTag, e.getMessage(), e);
		}
		return activity.paperLoader;
	}

	protected void showPaperInfo(MainData response) {
		super.onPostExecute(response);
		// The progress bar is hidden even when nothing was loaded.
		activity.progressBar.setVisibility(View.GONE);
		if (response != null) {
			activity.titleView.setText(activity.paperLoader.getTitle());
			activity.updateTimeView.setText(R.string.main_update_time);
			
			String coverUrl = activity.paperLoader.getImageUrl();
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
	protected void onPostExecute(Object resutl) {
		showPaperInfo((MainData) resutl);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.progressBar.setVisibility(View.VISIBLE);
	}
}
