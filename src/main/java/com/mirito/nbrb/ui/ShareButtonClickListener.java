/*
 * Share button handler for ShareActivity that picks the route from owner.shareType. The two weibo
 * routes share at once when already authorized and start authorization otherwise; QZone, WeChat,
 * Moments and email go to the owner's own share methods.
 */
package com.mirito.nbrb.ui;

import android.content.Intent;
import android.view.View;

import com.mirito.nbrb.ui.qqweibo.OAuthV2WebViewActivity;
import com.mirito.nbrb.ui.weibo.WeiboAuthHelper;
import com.mirito.nbrb.util.AuthPreferences;
import com.mirito.nbrb.util.WeiboSession;

class ShareButtonClickListener implements View.OnClickListener {
    final ShareActivity owner;

    ShareButtonClickListener(ShareActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Types run from 0 to 5; any other value makes the click do nothing.
        switch (owner.shareType) {
            case 0:
                // 微博分享
                if (WeiboSession.isSessionValid(owner)) {
                    // 已绑定微博，则直接分享
                    new ShareWithImageTask(owner).execute();
                } else {
                    // 未绑定微博，则进行授权
                    WeiboAuthHelper.authorize(owner);
                }
                break;
            case 1:
                // Type 1 checks its login state in AuthPreferences. When logged out, the click
                // only opens OAuthV2WebViewActivity and does not queue a share for after login.
                if (AuthPreferences.isLoggedIn(owner)) {
                    // 已绑定微博，则直接分享
                    new ShareTextTask(owner).execute();
                } else {
                    // 未绑定微博，则进行授权
                    Intent i = new Intent();
                    i.setClass(owner, OAuthV2WebViewActivity.class);
                    owner.startActivity(i);
                }
                break;
            case 2:
                owner.shareToQZone();
                break;
            case 3:
                owner.shareToWechat();
                break;
            case 4:
                owner.shareToMoments();
                break;
            case 5:
                owner.shareByEmail();
                break;
        }
    }
}
