/*
 * Closes the write activity it was built with on any click; it is attached to the header back
 * button.
 */
package com.mirito.nbrb.ui.qqweibo;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
  final QQWeiboWriteActivity activity;

  FinishClickListener(QQWeiboWriteActivity pActivity) {
    activity = pActivity;
  }

  public void onClick(View v) {
    activity.finish();
  }
}
