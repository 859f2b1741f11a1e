/*
 * Handles the send button. Unless the application reports a login, it stops with a toast. With a
 * stored auth login it runs SendWeiboTask on the editor text; without one it opens the OAuth page
 * to get one.
 */
package com.mirito.nbrb.ui.qqweibo;

import android.content.Intent;
import android.view.View;

import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.MyApplication;
import com.mirito.nbrb.R;
import com.mirito.nbrb.util.AuthPreferences;

class SendClickListener implements View.OnClickListener {
  final QQWeiboWriteActivity activity;

  SendClickListener(QQWeiboWriteActivity pActivity) {
    activity = pActivity;
  }

  public void onClick(View v) {
    // Two checks run in turn: the application's login state first, then the stored auth
    // preferences.
    boolean logined = MyApplication.isLoggedIn();
    if (!logined) {
      ToastUtil.show(activity.getString(R.string.weibo_login_first));
      return;
    }

    boolean loggedIn = AuthPreferences.isLoggedIn(activity);
    if (loggedIn) {
      String content = activity.editText.getText().toString();
      new SendWeiboTask(activity).execute(new String[] { content });
    } else {
      Intent intent = new Intent();
      intent.setClass(activity, OAuthV2WebViewActivity.class);
      activity.startActivity(intent);
    }
  }
}
