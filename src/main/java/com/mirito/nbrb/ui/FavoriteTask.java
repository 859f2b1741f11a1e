package com.mirito.nbrb.ui;

import android.os.AsyncTask;

import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.R;
import com.mirito.nbrb.api.CommentApi;

class FavoriteTask extends AsyncTask<Void, Void, Void> {
	final ArticleActivity activity;
	private String articleUrl;

	public FavoriteTask(ArticleActivity activity, String url) {
		this.activity = activity;
		this.articleUrl = url;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Status 0 means not yet a favorite, so the request adds it. Any other value removes it.
		if (activity.favoriteStatus == 0) {
			CommentApi.addFavorite(articleUrl);
		} else {
			CommentApi.deleteFavorite(articleUrl);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// Flag, icon and toast flip here on the UI thread after the request. The API call's
		// outcome is not checked.
		if (activity.favoriteStatus == 0) {
			activity.favoriteStatus = 1;
			activity.favoriteButton.setImageResource(R.drawable.favorite2);
			ToastUtil.show("文章收藏成功!");
		} else {
			activity.favoriteStatus = 0;
			activity.favoriteButton.setImageResource(R.drawable.favorite1);
			ToastUtil.show("文章已从收藏列表中删除!");
		}
	}
}
