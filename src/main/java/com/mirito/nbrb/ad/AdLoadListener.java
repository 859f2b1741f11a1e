package com.mirito.nbrb.ad;

/**
 * 广告栏加载监听器
 * <ul type="disc">
 * <li>加载开始通知</li>
 * <li>加载完成通知</li>
 * </ul>
 */

public interface AdLoadListener {

    /**
     * Called on the UI thread before the cache file is read.
     */
    void onLoadStart();

    /**
     * ad is null when the cache is missing or cannot be parsed.
     */
    void onLoadFinished(AdData ad);

}
