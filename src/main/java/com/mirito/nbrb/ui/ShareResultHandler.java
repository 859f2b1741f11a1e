/*
 * Handles share outcomes posted by the platform listeners on the handler's thread. The progress
 * dialog is dismissed for every message, and codes -1, 0, 1 and 2 each reset the owner's share
 * state before any toast or finish.
 */
package com.mirito.nbrb.ui;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.wechat.utils.WechatClientNotExistException;
import cn.sharesdk.wechat.utils.WechatTimelineNotSupportedException;

import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.R;

class ShareResultHandler extends Handler {
    final ShareActivity owner;

    ShareResultHandler(ShareActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The dialog is dismissed before the switch, so an unknown code still closes it but resets
        // nothing.
        owner.progressDialog.dismiss();
        switch (msg.what) {
            case -1:
                owner.resetShareState();
                // Both WeChat exceptions show the no-client text; any other error shows the
                // generic failure text.
                if (msg.obj instanceof WechatClientNotExistException) {
                    ToastUtil.show(owner.getString(R.string.share_wechat_message_no_client));
                } else if (msg.obj instanceof WechatTimelineNotSupportedException) {
                    ToastUtil.show(owner.getString(R.string.share_wechat_message_no_client));
                } else {
                    ToastUtil.show(owner.getString(R.string.share_wechat_message_faile));
                }
                break;
            case 0:
                owner.resetShareState();
                break;
            case 1:
                owner.resetShareState();
                ToastUtil.show("分享成功");
                owner.finish();
                break;
            // Code 2 finishes without a toast, while 0 only resets.
            case 2:
                owner.resetShareState();
                owner.finish();
                break;
        }
    }
}
