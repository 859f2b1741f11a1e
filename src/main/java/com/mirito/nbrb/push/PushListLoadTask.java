/*
 * Loads a push message's item list off the main thread and shows it in PushListActivity.
 * onPreExecute shows the loading view, doInBackground fetches from the message link, and
 * onPostExecute hides the loading view and fills the list.
 */
package com.mirito.nbrb.push;

import android.os.AsyncTask;
import android.view.View;

import com.mirito.nbrb.model.PushMessage;

import java.util.List;

class PushListLoadTask extends AsyncTask {

	public PushMessage pushMessage;
	final PushListActivity activity;

	public PushListLoadTask(PushListActivity activity,PushMessage pushMessage) {
		this.activity = activity;
		this.pushMessage = pushMessage;
	}

	protected List loadItems(Void... params) {
		List items = null;
		if (pushMessage != null && pushMessage.getLink() != null) {
			items = PushMessageLoader.fetchPushMessages(pushMessage.getLink());
		}
		return items;
	}

	protected void showItems(List items) {
		activity.loadingView.setVisibility(View.INVISIBLE);
		// A null result, from a missing link or a failed fetch, leaves the list hidden or
		// unchanged.
		if (items != null) {
			activity.items = items;
			activity.listView.setVisibility(View.VISIBLE);
			activity.adapter.setItems(activity.items);
			activity.adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadItems((Void[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showItems((List)result);
	}

	@Override
	protected void onPreExecute() {
		activity.loadingView.setVisibility(View.VISIBLE);
	}
}
