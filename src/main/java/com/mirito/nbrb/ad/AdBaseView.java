/*
 * Base for the ad views. It holds the ad id, the rotation animation, the display-type filter and
 * the fit-center flag, which subclasses read, and it starts loading through an AdCacheLoader. load
 * builds a loader that hides the view and reads the cached ad in the background, then calls this
 * view's onLoadStart and onLoadFinished; each subclass implements both. Set the ad id before
 * calling load.
 */
package com.mirito.nbrb.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.hualong.framework.log.Log2;

/**
 * 广告视图基类
 * <ul type="disc">
 * <li>提供广告基本的回调接口</li>
 * <li>限定可供调用的方法</li>
 * </ul>
 */
public abstract class AdBaseView extends FrameLayout implements AdLoadListener {

    private final int flipInterval = 5000;
    private final String tag = getClass().getSimpleName();
    private String adId;
    private AdCacheLoader loader = null;
    /**
     * AdView.applyAnimation reads this at the start of each load, so RANDOM can pick a different
     * effect every time.
     */
    private AdAnimation animation = AdAnimation.ANIMATION_RANDOM;
    /** 默认为空初始化 */
    private DisplayType displayType = null;

    /** 图片是否按比例缩放,自适应适配 */
    private boolean fitCenter = true;

    // //////////////////////////////////////////////////////////////////
    // Public Methods

    public AdBaseView(Context context) {
        super(context);
    }

    public AdBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isFitCenter() {
        return fitCenter;
    }

    /**
     * 广告信息加载，使用前请先设置<b>AdId</b>
     */
    public void load() {
        try {
            final String adid = getAdid();
            // A null id raises an exception that the catch below only logs, so load then does
            // nothing.
            if (adid == null)
                throw new RuntimeException("adid can't be null");
            // Cancelling the previous loader stops an earlier, slower load from calling
            // onLoadFinished after this one, because a cancelled AsyncTask skips onPostExecute.
            if (loader != null)
                loader.cancel(true);
            loader = new AdCacheLoader(this, adid);
            loader.setListener(this);
            loader.execute();
        } catch (Exception e) {
            Log2.error(tag, e.getMessage(), e);
        }
    }

    // //////////////////////////////////////////////////////////////////
    // Getter & Setter

    public AdAnimation getAdAnimation() {
        return animation;
    }

    public String getAdid() {
        return adId;
    }

    public DisplayType getDisplayType() {
        return displayType;
    }

    public void setAdAnimation(AdAnimation animation) {
        this.animation = animation;
    }

    public void setAdid(String adId) {
        this.adId = adId;
    }

    public void setDisplayType(DisplayType displayType) {
        this.displayType = displayType;
    }

    public void setFitCenter(boolean fitCenter) {
        this.fitCenter = fitCenter;
    }

}
