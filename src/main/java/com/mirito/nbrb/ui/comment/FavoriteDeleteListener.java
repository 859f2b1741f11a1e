/*
 * Deletes one favorite when the dialog is confirmed: the click starts the task, the server call
 * runs off the main thread, and the local list changes only after the server reports success.
 */
package com.mirito.nbrb.ui.comment;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.api.CommentApi;

/**
 * The confirm button of the delete dialog: removes the favorite on the server in the background,
 * then from the list.
 */
class FavoriteDeleteListener extends AsyncTask<Void, Void, Boolean> implements DialogInterface.OnClickListener {

	final FavoriteActivity activity;
	private long id;
	private int index;

	FavoriteDeleteListener(FavoriteActivity activity, long id, int index) {
		this.activity = activity;
		this.id = id;
		this.index = index;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// An AsyncTask can be executed only once, so each confirm needs its own listener instance.
		execute();
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		try {
			return CommentApi.deleteFavorite(String.valueOf(id));
		} catch (Exception e) {
			Log2.error(activity.tag, e.getMessage(), e);
			// Any failure counts as not deleted, so onPostExecute leaves the list and the adapter
			// as they are.
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			activity.favorites.remove(index);
			activity.refreshAdapter();
		}
	}
}
