/*
 * Reports share-platform callbacks to ShareActivity's handler with the same codes as
 * SharePlatformListener: 0 on cancel, 1 carrying the result map on success, and -1 carrying the
 * throwable on error, after printing its stack trace.
 */
package com.mirito.nbrb.ui;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareFinishPlatformListener implements PlatformActionListener {
    final ShareActivity owner;

    ShareFinishPlatformListener(ShareActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onCancel(Platform platform, int id) {
        owner.handler.sendEmptyMessage(0);
    }

    @Override
    public void onComplete(Platform platform, int id, HashMap<String, Object> obj) {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = obj;
        owner.handler.sendMessage(msg);
    }

    @Override
    public void onError(Platform platform, int id, Throwable obj) {
        obj.printStackTrace();
        Message msg = new Message();
        msg.what = -1;
        msg.obj = obj;
        owner.handler.sendMessage(msg);
    }
}
