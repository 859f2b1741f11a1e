package com.mirito.nbrb.ui;

import android.os.AsyncTask;

import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.R;
import com.mirito.nbrb.api.CommentApi;

class FavoriteTask extends AsyncTask<Void, Void, Boolean> {
	final ArticleActivity activity;
	private String articleId;

	public FavoriteTask(ArticleActivity activity, String id) {
		this.activity = activity;
		this.articleId = id;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// A second tap before this request ends would send the same change again.
		activity.favoriteButton.setEnabled(false);
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// Status 0 means not yet a favorite, so the request adds it. Any other value removes it.
		if (activity.favoriteStatus == 0) {
			return CommentApi.addFavorite(articleId);
		} else {
			return CommentApi.deleteFavorite(articleId);
		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		activity.favoriteButton.setEnabled(true);
		// Flag, icon and toast flip here on the UI thread once the request has succeeded.
		if (!result) {
			ToastUtil.show("收藏操作失败，请稍后再试!");
		} else if (activity.favoriteStatus == 0) {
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
