/* Working replacement of the gesture image view: an ImageView that starts fitted to the view, zooms by pinch and pans while zoomed in. */
package com.polites.android;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class GestureImageView extends ImageView {

    private static final float MAX_ZOOM = 5f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private OnTouchListener customTouchListener;
    private float startingScale = 1f;
    private float scale = 1f;
    private float lastX;
    private float lastY;

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = Math.max(startingScale, Math.min(scale * detector.getScaleFactor(), startingScale * MAX_ZOOM));
                if (target == startingScale) {
                    fit();
                } else {
                    matrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                    scale = target;
                    setImageMatrix(matrix);
                }
                return true;
            }
        });
    }

    /** The listener is kept and called before the view's own gesture handling; its result is ignored. */
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        customTouchListener = listener;
    }

    public float getScale() {
        return scale;
    }

    public float getStartingScale() {
        return startingScale;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (customTouchListener != null) {
            customTouchListener.onTouch(this, event);
        }
        // Only pinch zoom and one-finger panning are handled here; the gesture image view library
        // also zooms on a double tap and lets a pan fling on.
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress() && scale > startingScale) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(matrix);
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /** Fits the whole picture into the view, centred; that scale is the starting scale. */
    private void fit() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        startingScale = Math.min((float) getWidth() / drawable.getIntrinsicWidth(), (float) getHeight() / drawable.getIntrinsicHeight());
        scale = startingScale;
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * scale) / 2, (getHeight() - drawable.getIntrinsicHeight() * scale) / 2);
        setImageMatrix(matrix);
    }
}
