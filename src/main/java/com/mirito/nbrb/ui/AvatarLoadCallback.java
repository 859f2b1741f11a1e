/*
 * Image callback for UserInfoLoadTask that shows the loaded weather icon in MainActivity's
 * logoView, reached through the task's own owner; the url argument is ignored.
 */
package com.mirito.nbrb.ui;

import android.graphics.drawable.Drawable;

import com.hualong.framework.image.ImageLoadCallback;

class AvatarLoadCallback implements ImageLoadCallback {
    final UserInfoLoadTask owner;

    AvatarLoadCallback(UserInfoLoadTask owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onImageLoaded(Drawable d, String url) {
        owner.owner.logoView.setImageDrawable(d);
    }
}
