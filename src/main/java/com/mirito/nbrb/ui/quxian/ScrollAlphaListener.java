/*
 * Fades the left and right shadow images as the scroll view moves horizontally. Each callback
 * compares the offset x with scrollRange and itemWidth, measuring those on first use from the
 * activity's views, and ignores y.
 */
package com.mirito.nbrb.ui.quxian;

import android.widget.HorizontalScrollView;

import com.mirito.nbrb.model.ScrollChangedListener;

class ScrollAlphaListener implements ScrollChangedListener
{
    final QuxianMapActivity activity;

    ScrollAlphaListener(QuxianMapActivity activity)
    {
        this.activity = activity;
    }

    /** 根据滚动位置调整左右两侧阴影的透明度 */
    @Override
    public void onScrolled(HorizontalScrollView scrollView, int x, int y, int oldX, int oldY)
    {
        int leftAlpha, rightAlpha, maxAlpha = 200, minAlpha = 50;

        if (QuxianMapActivity.scrollRange < 0)
            QuxianMapActivity.scrollRange = activity.container.getWidth() - activity.scrollView.getWidth();

        if (QuxianMapActivity.itemWidth < 0)
            QuxianMapActivity.itemWidth = activity.itemView.getWidth();
        // Within one item width of the left end, with 10 of slack, the left shadow scales with x
        // and is clamped to 50..200: with itemWidth 100, x = 30 gives 76 and x = 0 gives 50.
        if (x >= -10 && x <= QuxianMapActivity.itemWidth)
        {
            rightAlpha = 255;

            leftAlpha = 255 * x / QuxianMapActivity.itemWidth;
            if (leftAlpha < minAlpha)
                leftAlpha = minAlpha;
            if (leftAlpha > maxAlpha)
                leftAlpha = maxAlpha;
        }
        else
        {
            leftAlpha = 255;
            if (x >= QuxianMapActivity.scrollRange - QuxianMapActivity.itemWidth && x <= QuxianMapActivity.scrollRange + 10)
            {
                // Near the right end, the right shadow scales with the distance left: scrollRange
                // 1000, itemWidth 100 and x = 950 give 127.
                rightAlpha = 255 * (QuxianMapActivity.scrollRange - x) / QuxianMapActivity.itemWidth;
                if (rightAlpha < minAlpha)
                    rightAlpha = minAlpha;
                else if (rightAlpha > maxAlpha)
                {
                    rightAlpha = maxAlpha;
                    leftAlpha = 255;
                }
            }
            else
            {
                rightAlpha = 255;
            }
        }
        activity.leftShadow.setAlpha(leftAlpha);
        activity.rightShadow.setAlpha(rightAlpha);
    }
}
