/*
 * Countdown used by LauncherActivity. Its ticks do nothing; only expiry matters, when it calls
 * launchMain on the owner.
 */
package com.mirito.nbrb.ui;

import android.os.CountDownTimer;

class LauncherCountDownTimer extends CountDownTimer {
    final LauncherActivity owner;

    LauncherCountDownTimer(LauncherActivity owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Runs once, after the time given to the constructor has passed.
        owner.launchMain();
    }
}
