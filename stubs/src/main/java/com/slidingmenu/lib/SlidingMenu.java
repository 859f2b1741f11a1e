/* Working replacement of the sliding menu: it holds the activity's content above a menu view; toggle() slides the content aside to show the menu, leaving the behind offset of it in sight. */
package com.slidingmenu.lib;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    private static final int LEFT = 0;
    private static final int TOUCHMODE_FULLSCREEN = 1;
    private static final int SLIDING_CONTENT = 1;

    private final int touchSlop;
    private final int edgeWidth;
    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_FULLSCREEN;
    private int shadowWidth;
    private int behindOffset;
    private float fadeDegree;
    private GradientDrawable shadow;
    private View menu;
    private View content;
    private boolean showing;
    private float downX;
    private boolean swiped;

    public SlidingMenu(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        edgeWidth = (int) (48 * getResources().getDisplayMetrics().density);
    }

    /** 0 puts the menu on the left, 1 on the right. */
    public void setMode(int mode) {
        // Any mode other than 0 is treated here as a menu on the right, so 2, which in the
        // SlidingMenu library puts menus on both sides, gives only a right one.
        this.mode = mode;
    }

    /** 1 opens the menu by a swipe anywhere over the content, 0 only by one from the menu's edge. */
    public void setTouchModeAbove(int touchModeAbove) {
        // Any value other than 1 counts as edge-only here, so 2, which turns swipe opening off in
        // the SlidingMenu library, still opens the menu from its edge.
        this.touchModeAbove = touchModeAbove;
    }

    public void setShadowWidthRes(int resId) {
        // Unlike the SlidingMenu library, which takes its shadow from setShadowDrawable, this stub
        // builds its own dark gradient here, on the side given by the mode set before this call.
        shadowWidth = getResources().getDimensionPixelSize(resId);
        shadow = new GradientDrawable(mode == LEFT ? GradientDrawable.Orientation.LEFT_RIGHT
                : GradientDrawable.Orientation.RIGHT_LEFT, new int[] { 0, 0x66000000 });
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        requestLayout();
    }

    /** How far the menu darkens as the content closes over it (0 to 1). */
    public void setFadeDegree(float fadeDegree) {
        this.fadeDegree = fadeDegree;
    }

    /** 1 moves the activity's content view into the sliding menu, 0 the whole window's view. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup parent = slideStyle == SLIDING_CONTENT ? (ViewGroup) activity.findViewById(android.R.id.content)
                : (ViewGroup) activity.getWindow().getDecorView();
        content = parent.getChildAt(0);
        parent.removeView(content);
        addView(content);
        parent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutResId) {
        if (menu != null) {
            removeView(menu);
        }
        menu = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        menu.setVisibility(showing ? VISIBLE : INVISIBLE);
        addView(menu, 0);
    }

    public void toggle() {
        showing = !showing;
        menu.setVisibility(VISIBLE);
        content.animate().translationX(showing ? (getWidth() - behindOffset) * (mode == LEFT ? 1 : -1) : 0)
                .setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float open = showing ? animation.getAnimatedFraction() : 1 - animation.getAnimatedFraction();
                        menu.setAlpha(1 - fadeDegree * (1 - open));
                        invalidate();
                    }
                }).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        menu.setVisibility(showing ? VISIBLE : INVISIBLE);
                    }
                });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (menu != null) {
            // the menu leaves the behind offset free on the content's side
            LayoutParams params = (LayoutParams) menu.getLayoutParams();
            params.width = LayoutParams.MATCH_PARENT;
            params.leftMargin = mode == LEFT ? 0 : behindOffset;
            params.rightMargin = mode == LEFT ? behindOffset : 0;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shadow != null && content != null && content.getTranslationX() != 0) {
            int edge = (int) (content.getLeft() + content.getTranslationX()) + (mode == LEFT ? 0 : content.getWidth());
            shadow.setBounds(mode == LEFT ? edge - shadowWidth : edge, 0, mode == LEFT ? edge : edge + shadowWidth, getHeight());
            shadow.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipe(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        swipe(event);
        return true;
    }

    /** A swipe away from the menu's side opens it, one toward it closes it; true once it toggled. */
    private boolean swipe(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            swiped = false;
        } else if (!swiped && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float distance = (event.getX() - downX) * (mode == LEFT ? 1 : -1);
            boolean fromEdge = (mode == LEFT ? downX : getWidth() - downX) < edgeWidth;
            if (showing ? distance < -touchSlop
                    : distance > touchSlop && (touchModeAbove == TOUCHMODE_FULLSCREEN || fromEdge)) {
                swiped = true;
                toggle();
            }
        }
        return swiped;
    }
}
