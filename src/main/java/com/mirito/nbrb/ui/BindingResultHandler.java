/*
 * Applies authorization results sent by BindingPlatformActionListener. Each message refreshes the
 * QZone checkbox and status text, then shows a toast for failure or success.
 */
package com.mirito.nbrb.ui;

import android.os.Handler;
import android.os.Message;

import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.R;

class BindingResultHandler extends Handler {
    final BindingPlatformActivity owner;

    BindingResultHandler(BindingPlatformActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // State is read back from platform.isValid() rather than from msg.what, so even a cancel
        // (0) leaves the checkbox matching the real binding.
        if (owner.platform.isValid()) {
            owner.qzoneCheck.setChecked(true);
            owner.qzoneStatus.setText(R.string.binding_already);
        } else {
            owner.qzoneCheck.setChecked(false);
            owner.qzoneStatus.setText(R.string.binding_none);
        }
        // Cancel (0) and any other value get no toast.
        switch (msg.what) {
            case -1:
                ToastUtil.show("授权失败");
                break;
            case 1:
                ToastUtil.show("授权成功");
                break;
        }
    }
}
