/*
 * Tracks a zoom factor for a frame layout whose touches go to a ZoomTouchListener built with this
 * layout and a ScaleGestureDetector that reports back here. onScale only updates zoomScale within
 * 1 to 4, and setChildScale applies a scale to the first child. The public pan, pivot and timing
 * fields are not read or written by the methods here.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.layout;

import gesture.ZoomTouchListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

public class ZoomLayout extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {
    public float zoomScale = 1.0F;
    public float lastScaleFactor = 0.0F;

    public static final int NO_MODE = 0;
    public int activeMode = 1;
    public float pivotX = 0.0F;
    public float pivotY = 0.0F;
    public float startX = 0.0F;
    public float startY = 0.0F;
    public float translateX = 0.0F;
    public float translateY = 0.0F;
    public boolean isPanning = false;
    public long lastTouchTime = System.currentTimeMillis();
    public boolean isEnabled = false;

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScaleGestureDetector scaleDetector = new ScaleGestureDetector(context, this);
        this.setOnTouchListener(new ZoomTouchListener(this, scaleDetector));
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float curScaleFactor = detector.getScaleFactor();
        // A frame whose scale direction flips is skipped; otherwise the zoom is clamped to 1..4.
        if(this.lastScaleFactor == 0.0F || Math.signum(curScaleFactor) == Math.signum(this.lastScaleFactor)) {
            this.zoomScale *= curScaleFactor;
            // For example, zoomScale 3.5 times a factor of 1.2 gives 4.2, which is clamped to 4,
            // and 1.0 times 0.8 gives 0.8, which is raised to 1.
            this.zoomScale = Math.max(1.0F, Math.min(this.zoomScale, 4.0F));
            this.lastScaleFactor = curScaleFactor;
        } else {
            this.lastScaleFactor = 0.0F;
        }
        return true;
    }

    /**
     * Needs at least one child. It also overwrites zoomScale, so later pinches multiply from this
     * value.
     */
    public void setChildScale(float scale) {
        this.zoomScale = scale;
        this.getChildAt(0).setScaleX(scale);
        this.getChildAt(0).setScaleY(scale);
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on and deliver onScale for this gesture.
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
    }
}
