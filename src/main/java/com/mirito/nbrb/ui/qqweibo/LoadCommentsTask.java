/*
 * Fetches the comments of the activity's statusId through WeiboApi off the main thread. Back on
 * the main thread it ends the pull-to-refresh and either refills the shared comments list and
 * notifies the adapter, or shows a toast when the fetch failed.
 */
package com.mirito.nbrb.ui.qqweibo;

import android.os.AsyncTask;

import com.hualong.framework.log.Log2;
import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.R;
import com.weibo.api.WeiboApi;

import java.util.List;

/**
 * Loads the reposts and comments of activity.statusId and shows them in place of the old ones.
 */
class LoadCommentsTask extends AsyncTask<String, Void, List> {
  final QQWeiboCommentActivity activity;

  LoadCommentsTask(QQWeiboCommentActivity pActivity) {
    super();
    activity = pActivity;
  }

  protected List doInBackground(String... params) {
    try {
      return WeiboApi.getInstance(activity).getComments(String.valueOf(activity.statusId));
    } catch (Exception e) {
      Log2.error(activity.TAG, e.getMessage(), e);
      // Null stands for failure, and the old comments stay shown.
      return null;
    }
  }

  protected void onPostExecute(List result) {
    activity.listView.onRefreshComplete();
    if (result != null) {
      // Cleared and refilled in place because the adapter holds this same list object.
      activity.comments.clear();
      activity.comments.addAll(result);
      activity.adapter.notifyDataSetChanged();
    } else {
      ToastUtil.show(activity.getString(R.string.qq_weibo_data_empty));
    }
  }
}
