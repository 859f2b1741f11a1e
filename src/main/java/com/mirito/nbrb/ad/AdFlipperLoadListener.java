package com.mirito.nbrb.ad;

import android.widget.ViewFlipper;

/**
 * 广告图片加载监听器
 * <ul type="disc">
 * <li>图片加载完毕通知</li>
 * </ul>
 */
public interface AdFlipperLoadListener {

    /**
     * hasUpdate is true only when AdView added at least one item view.
     */
    void onFlipperLoaded(ViewFlipper flipper, boolean hasUpdate);

}
