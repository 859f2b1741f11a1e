/*
 * Share-platform listener for ShareActivity that reports through owner.handler: 0 on cancel, -1
 * with the throwable on error, and 2 with the result map on success.
 */
package com.mirito.nbrb.ui;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareAltPlatformListener implements PlatformActionListener {
    final ShareActivity owner;

    ShareAltPlatformListener(ShareActivity owner) {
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
        // Success is sent as 2, not 1, so ShareResultHandler finishes the screen without the
        // success toast.
        msg.what = 2;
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
