/*
 * Passes platform authorization results to BindingPlatformActivity's resultHandler as messages:
 * what 0 on cancel, 1 with the result map on success, and -1 with the throwable on error, after
 * printing its stack trace. Sending through the handler moves the view updates onto the handler's
 * thread instead of the thread the callback runs on.
 */
package com.mirito.nbrb.ui;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class BindingPlatformActionListener implements PlatformActionListener {
    final BindingPlatformActivity owner;

    BindingPlatformActionListener(BindingPlatformActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onCancel(Platform platform, int id) {
        owner.resultHandler.sendEmptyMessage(0);
    }

    @Override
    public void onComplete(Platform platform, int id, HashMap<String, Object> obj) {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = obj;
        owner.resultHandler.sendMessage(msg);
    }

    @Override
    public void onError(Platform platform, int id, Throwable obj) {
        obj.printStackTrace();
        Message msg = new Message();
        msg.what = -1;
        msg.obj = obj;
        owner.resultHandler.sendMessage(msg);
    }
}
