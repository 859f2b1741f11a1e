/*
 * Ad listener for LauncherActivity: when the ad rotation starts, the ad view becomes the screen's
 * content, and when it ends, the launch timer starts.
 */
package com.mirito.nbrb.ui;

import com.mirito.nbrb.ad.HomeLoadListener;

class LauncherAdCallbackListener implements HomeLoadListener {
    final LauncherActivity owner;

    LauncherAdCallbackListener(LauncherActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onRotationStart() {
        owner.setContentView(owner.adView);
    }

    @Override
    public void onRotationEnd() {
        // The countdown to the main screen starts only after the rotation ends.
        owner.timer.start();
    }
}
