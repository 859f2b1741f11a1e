/*
 * Switches the group screen between its two tabs according to which tab view was clicked; clicks
 * on any other view id do nothing.
 */
package com.mirito.nbrb.ui;

import android.view.View;

import com.mirito.nbrb.R;

final class WeiboGroupClickListener implements View.OnClickListener {
    final WeiboGroupActivity activity;

    WeiboGroupClickListener(WeiboGroupActivity a)
    {
        activity = a;
    }

    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.weibo_tab_sina:
            activity.showSinaTab();
            break;
        case R.id.weibo_tab_tencent:
            activity.showTencentTab();
            break;
        }
    }
}
