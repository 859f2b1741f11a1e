/* Working replacement of the framework's IndexerView: a row of dots, one a page, the current one marked. */
package com.hualong.framework.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class IndexerView extends LinearLayout {

    /** Dot drawables; 0 draws a plain round dot (white when selected, grey otherwise). */
    private int selectedRes;
    private int normalRes;
    /** Space on each side of a dot, in pixels. */
    private int margin = 3;

    public IndexerView(Context context) {
        this(context, null);
    }

    public IndexerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setIndicatorDrawables(int selectedRes, int normalRes) {
        this.selectedRes = selectedRes;
        this.normalRes = normalRes;
    }

    public void setMargins(int margin) {
        this.margin = margin;
    }

    /**
     * Makes count dots and marks the one at current.
     */
    public void setCount(int count, int current) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            addView(dot, params);
        }
        setCurrentPosition(current);
    }

    public void setCurrentPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(dot(i == position));
        }
    }

    private Drawable dot(boolean selected) {
        int res = selected ? selectedRes : normalRes;
        if (res != 0) {
            return getContext().getDrawable(res);
        }
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(selected ? Color.WHITE : Color.GRAY);
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        shape.setSize(size, size);
        return shape;
    }
}
