/*
 * Switches VideoActivity's content between the grid fragment (left tab) and the channel fragment
 * (right tab) when the checked tab changes; any other id, such as -1 after the check is cleared,
 * is ignored.
 */
package com.mirito.nbrb.ui.video;

import android.widget.RadioGroup;

import com.mirito.nbrb.R;

class TabCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final VideoActivity activity;

    TabCheckedChangeListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.tab_left) {
            activity.showFragment(activity.gridFragment);
        } else if (checkedId == R.id.tab_right) {
            activity.showFragment(activity.channelFragment);
        }
    }
}
