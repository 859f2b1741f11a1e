/*
 * Ad banner that rotates its pictures in an AdFlipper, a ViewFlipper that is handed to
 * AdFlipperLoadListener. On load, onLoadStart picks the in and out animations. onLoadFinished then
 * sets the flip interval, applies the display-type filter, inflates one clickable page per item
 * with an asynchronous image load, and flips only with two or more pages. loadListener learns
 * after each load whether pages were added; AdImageLoadListener later sizes each page to its
 * picture.
 */
package com.mirito.nbrb.ad;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.hualong.framework.image.ImageLoader;
import com.hualong.framework.log.Log2;
import com.hualong.framework.util.StringUtil;
import com.mirito.nbrb.MyApplication;
import com.mirito.nbrb.R;
import com.mirito.nbrb.util.UrlEncoder;

import java.util.Random;

/**
 * 广告视图，负责轮动广告功能
 */
public class AdView extends AdBaseView {

    /** 单张图片轮动间隔 */
    private final int flipInterval = 5000;
    private final String tag = getClass().getSimpleName();

    /** 图片加载完成监听器 */
    AdFlipperLoadListener loadListener;
    /** 负责图片轮动，通过添加多张图片做到轮动效果 */
    private AdFlipper flipper;

    // //////////////////////////////////////////////////////////////////
    // Public Methods

    /**
     * 构造函数
     * 
     * @param context
     */
    public AdView(Context context) {
        super(context);
        setupFlipper();
    }

    /**
     * 构造函数
     * 
     * @param context
     * @param attrs
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupFlipper();
    }

    /**
     * 构造函数
     * 
     * @param context
     * @param attrs
     * @param defStyle
     */
    public AdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupFlipper();
    }

    /**
     * 计算广告UI高度
     * 
     * @param width 图片宽度
     * @param height 图片高度
     * @return 返回广告高度
     */
    private int computeImageHeight(int width, int height) {
        /** 广告高度与广告图片按宽度比例适配 */
        int h = MyApplication.getDisplayMetrics().widthPixels * height / width;
        // The height keeps the image's aspect ratio at full screen width: a 640×200 image on a
        // 1080-pixel-wide screen gives 1080 × 200 / 640 = 337 after integer division.
        Log2.debug(tag, "Ad Image, " + h);
        return h;
    }

    /**
     * 按图片宽高比例设置广告视图高度
     * 
     * @param view
     * @param drawable
     */
    void applyImageSize(View view, Drawable drawable) {
        if (null != view && drawable != null) {
            final int width = drawable.getIntrinsicWidth();
            final int height = drawable.getIntrinsicHeight();
            Log2.debug(tag, String.format("Ad Image2, Width: %s , Height: %s", width, height));
            // The page fills the width at the computed height; a null view or drawable leaves its
            // size alone.
            view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                    computeImageHeight(width, height)));
        }
    }

    /**
     * 初始化背景及图片轮动容器
     */
    private void setupFlipper() {
        // Skipped in the layout editor, so flipper stays null there.
        if (!isInEditMode()) {
            setBackgroundColor(getResources().getColor(R.color.Overlay_Grey));
            flipper = new AdFlipper(getContext());
            addView(flipper);
            flipper.setPadding(0, 0, 0, 0);
            // Default of 5000 ms until a loaded ad supplies its own interval.
            flipper.setFlipInterval(flipInterval);
        }
    }

    /**
     * 根据设置的动画类型配置轮动动画
     */
    private void applyAnimation() {
        if (getAdAnimation() == AdAnimation.ANIMATION_RANDOM) {
            // One of the three choices, each as likely.
            int i = new Random().nextInt(3);
            if (i % 3 == 0) {
                flipper.setInAnimation(getContext(), R.anim.anim_flipper_in_left);
                flipper.setOutAnimation(getContext(), R.anim.anim_flipper_out_left);
            } else if (i % 3 == 1) {
                flipper.setInAnimation(getContext(), R.anim.anim_flipper_in_bottom);
                flipper.setOutAnimation(getContext(), R.anim.anim_flipper_out_bottom);
            } else {
                flipper.setInAnimation(null);
                flipper.setOutAnimation(null);
            }
        } else if (getAdAnimation() == AdAnimation.ANIMATION_PUSH_UP) {
            // PUSH_UP uses the bottom animations, the same pair as random choice 1.
            flipper.setInAnimation(getContext(), R.anim.anim_flipper_in_bottom);
            flipper.setOutAnimation(getContext(), R.anim.anim_flipper_out_bottom);
        } else if (getAdAnimation() == AdAnimation.ANIMATION_PUSH_LEFT) {
            flipper.setInAnimation(getContext(), R.anim.anim_flipper_in_left);
            flipper.setOutAnimation(getContext(), R.anim.anim_flipper_out_left);
        } else if (getAdAnimation() == AdAnimation.ANIMATION_NONE) {
            flipper.setInAnimation(null);
            flipper.setOutAnimation(null);
        }
    }

    // //////////////////////////////////////////////////////////////////
    // Override Methods

    @Override
    public void onLoadStart() {
        // AdCacheLoader calls this in onPreExecute, before the cache read, so the animation is in
        // place before any page is added.
        applyAnimation();
    }

    @Override
    public void onLoadFinished(AdData ad) {
        boolean hasUpdate = false;
        if (ad != null && ad.getItems() != null) {
            try {
                if (StringUtil.isNotEmpty(ad.getInterval())) {
                    // Seconds to milliseconds: "4" gives 4000. An empty interval keeps the
                    // previous value, and a non-number is logged and keeps it too.
                    flipper.setFlipInterval(Integer.parseInt(ad.getInterval()) * 1000);
                }
            } catch (Exception e) {
                Log2.error(tag, "", e);
            }
            /**
             * 显示方式不匹配时不显示广告
             */
            try {
                // The ad is hidden only when both sides have a type and the view's enum name lacks
                // the server's type in upper case. The listener still hears of the load, with
                // hasUpdate false, and the old pages stay.
                if (getDisplayType() != null && ad.getDisplayType() != null
                        && !getDisplayType().name().contains(ad.getDisplayType().toUpperCase())) {
                    if (loadListener != null)
                        loadListener.onFlipperLoaded(flipper, false);
                    return;
                }
            } catch (Exception e) {
                Log2.error(tag, "", e);
            }
            // A reload replaces the pictures of the previous load.
            flipper.removeAllViews();
            int count = ad.getItems().size();
            for (int i = 0; i < count; i++) {
                AdItem item = (AdItem) ad.getItems().get(i);
                // Each page comes from the ad_flipper_item layout, which supplies the image view
                // and progress bar found below.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.ad_flipper_item, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.ad_image_view);
                ProgressBar progress = (ProgressBar) view.findViewById(R.id.ad_view_progress);
                imageView.setOnClickListener(new AdClickListener(this, item));
                String url = UrlEncoder.encodeUrlTel(item.getImageUrl());
                ImageLoader.loadImage(item.getImageUrl(), url,
                        new AdImageLoadListener(this, view, imageView, progress));
                flipper.addView(view);
                // hasUpdate turns true once any item is added, so an empty list reports false.
                hasUpdate = true;
            }
            /** 少于两张图片时不需要做图片轮动 */
            if (flipper.getChildCount() <= 1) {
                // An empty item list also ends here, after the old pages were removed.
                flipper.stopFlipping();
            } else {
                flipper.startFlipping();
            }
        }
        // Also reached with null data or no items; it reports false while the flipper keeps what
        // it had.
        if (loadListener != null)
            loadListener.onFlipperLoaded(flipper, hasUpdate);
    }

    // //////////////////////////////////////////////////////////////////
    // Getter & Setter

    public AdFlipper getAdFlipper() {
        return flipper;
    }

    public AdFlipperLoadListener getOnLoadListener() {
        return loadListener;
    }

    public void setAdFlipper(AdFlipper adFlipper) {
        flipper = adFlipper;
    }

    public void setOnLoadListener(AdFlipperLoadListener listener) {
        loadListener = listener;
    }

}
