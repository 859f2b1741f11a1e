/*
 * Fetches a topic off the main thread and fills TopicActivity with it. onPreExecute shows the
 * loading view and doInBackground calls the API. onPostExecute hides the loading view, ends any
 * pull-to-refresh, and then either sets the articles and header image or shows a failure toast.
 */
package com.mirito.nbrb.ui.livenews;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.image.ImageLoader;
import com.hualong.framework.log.Log2;
import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.api.LiveNewsApi;
import com.mirito.nbrb.model.TopicDetail;
import com.mirito.nbrb.parser.ApiException;
import com.mirito.nbrb.util.UrlEncoder;

class TopicLoadTask extends AsyncTask<Void, Void, TopicDetail> {

	final TopicActivity activity;

	TopicLoadTask(TopicActivity activity) {
		this.activity = activity;
	}

	@Override
	protected TopicDetail doInBackground(Void... params) {
		TopicDetail topic = null;
		try {
			topic = LiveNewsApi.getSpecialTopicNews(activity.topicId);

		} catch (ApiException e) {
			Log2.error("TopicActivity", e.getMessage(), e);
		}
		return topic;
	}

	@Override
	protected void onPostExecute(TopicDetail result) {
		// The loading view is hidden and the list shown whether or not loading succeeded.
		activity.loadingView.setVisibility(View.GONE);
		activity.listView.setVisibility(View.VISIBLE);
		activity.listView.onRefreshComplete();
		if (result != null) {

			activity.topic = result;
			activity.adapter.setItems(activity.topic.getArticles());
			activity.adapter.notifyDataSetChanged();
			
			if (activity.topic.getImageUrl() != null) {
				String url = activity.topic.getImageUrl();
				// The image is requested with both the url and its encodeUrlPort18010 form, and
				// TopicImageCallback sizes the header once it arrives.
				ImageLoader.loadImage(url, UrlEncoder.encodeUrlPort18010(url),
						new TopicImageCallback(this));
			} else {
				// Without an image url the header image is hidden.
				activity.headerImage.setVisibility(View.GONE);
			}

		} else {
			ToastUtil.show("获取专题内容失败！");
		}
	}

	@Override
	protected void onPreExecute() {
		activity.loadingView.setVisibility(View.VISIBLE);
	}

}
