/*
 * Loads the weibo status list off the main thread and shows it in the list activity. onPreExecute
 * reveals the loading layout. The background step fetches statuses through the weibo API, but only
 * when the application reports a login. The post step hides the loading layout, shows the list and
 * ends the pull-to-refresh state. Results travel through the activity's statuses field, so a
 * skipped or failed fetch leaves the previous list in place.
 */
package com.mirito.nbrb.ui.qqweibo;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.log.Log2;
import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.MyApplication;
import com.mirito.nbrb.R;
import com.weibo.api.WeiboApi;

import java.util.List;

class LoadStatusesTask extends AsyncTask {
  final QQWeiboActivity activity;

  LoadStatusesTask(QQWeiboActivity pActivity) {
    super();
    activity = pActivity;
  }

  /**
   * Any exception is only logged; the value returned is then whatever the activity already held,
   * possibly null.
   */
  protected List fetchStatuses(Void... params) {
    try {
      boolean logined = MyApplication.isLoggedIn();
      if (logined) {
        activity.weiboApi = WeiboApi.getInstance(activity);
        activity.statuses = activity.weiboApi.getStatuses("samplenews", null);
      }
    } catch (Exception e) {
      Log2.error(activity.TAG, e.getMessage(), e);
    }
    return activity.statuses;
  }

  protected void showStatuses(List statuses) {
    activity.loadingLayout.setVisibility(View.GONE);
    activity.listView.setVisibility(View.VISIBLE);
    activity.listView.onRefreshComplete();
    // Null means no fetch has ever succeeded, so an empty-data toast takes the place of the
    // adapter update.
    if (activity.statuses != null) {
      activity.adapter.setStatuses(activity.statuses);
      activity.adapter.notifyDataSetChanged();

    } else {
      ToastUtil.show(activity.getString(R.string.qq_weibo_data_empty));
    }
  }

  protected Object doInBackground(Object... params) {
    return fetchStatuses((Void[]) params);
  }

  protected void onPostExecute(Object result) {
    showStatuses((List) result);
  }

  protected void onPreExecute() {
    super.onPreExecute();
    activity.loadingLayout.setVisibility(View.VISIBLE);
  }
}
