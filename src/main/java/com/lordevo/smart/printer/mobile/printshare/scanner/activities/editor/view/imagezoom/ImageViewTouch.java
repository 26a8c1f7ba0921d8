/*
 * The drawn matrix is always baseMatrix followed by zoomMatrix. fitImage rebuilds the base from
 * the drawable, the view size and displayType, and clears the zoom. The pinch and scroll listeners
 * only change zoomMatrix and the zoom factor, and then call applyMatrix. Any new bitmap, layout
 * change or display type refits the image, so the zoom starts over each time.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import callbacks.FlingListener;
import app.zoom.DisplayType;

/** Image view of the editor: fits its bitmap by display type, zooms with a pinch (up to 4x) and pans while zoomed. */
public class ImageViewTouch extends AppCompatImageView {
    public DisplayType displayType = DisplayType.FIT_TO_SCREEN;
    public FlingListener flingListener;
    public final Matrix baseMatrix = new Matrix();
    public final Matrix zoomMatrix = new Matrix();
    public float zoom = 1.0F;
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type is needed, or the view would ignore setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is clamped so zoom stays within 1 to 4. Example: at zoom 3 a factor
                // of 1.5 becomes min(1.5, 4/3) = 1.333, giving zoom 4. At zoom 1.2 a factor of 0.5
                // becomes max(1/1.2, 0.5) = 0.833, giving zoom 1.
                float factor = Math.max(1.0F / zoom, Math.min(detector.getScaleFactor(), 4.0F / zoom));
                zoom *= factor;
                // The scale is applied after the base matrix in view pixels, so the point under
                // the fingers stays put.
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // At zoom 1 scrolling does nothing. Zoomed in, the image follows the finger.
                if (zoom > 1.0F) {
                    zoomMatrix.postTranslate(-dx, -dy);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                resetZoom();
                return true;
            }
        });
    }

    public void setDisplayType(DisplayType type) {
        displayType = type;
        fitImage();
    }

    public void setFlingListener(FlingListener listener) {
        flingListener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        fitImage();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A new size needs a new base scale and centring.
        if (changed) fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // While a pinch is in progress the gesture detector is not fed, so moving two fingers does
        // not also pan.
        if (!scaleDetector.isInProgress()) gestureDetector.onTouchEvent(event);
        // Always consuming the event keeps the rest of the gesture coming to this view.
        return true;
    }

    public void resetZoom() {
        zoom = 1.0F;
        zoomMatrix.reset();
        applyMatrix();
    }

    /** Base matrix for the current drawable and view size; the zoom starts over. */
    public void fitImage() {
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) return;
        float w = getDrawable().getIntrinsicWidth(), h = getDrawable().getIntrinsicHeight();
        // Example: a 1000x500 drawable in a 500x500 view gives min(0.5, 1) = 0.5.
        float scale = Math.min(getWidth() / w, getHeight() / h);
        // NONE always draws at natural size. FIT_IF_BIGGER only shrinks: a 200x100 drawable in a
        // 500x500 view would get 2.5 and is drawn at 1 instead.
        if (displayType == DisplayType.NONE || (displayType == DisplayType.FIT_IF_BIGGER && scale > 1.0F)) scale = 1.0F;
        baseMatrix.reset();
        baseMatrix.postScale(scale, scale);
        // Centres the scaled image. For 1000x500 at 0.5 in 500x500, that means 0 across and (500 -
        // 250) / 2 = 125 down.
        baseMatrix.postTranslate((getWidth() - w * scale) / 2.0F, (getHeight() - h * scale) / 2.0F);
        resetZoom();
    }

    private void applyMatrix() {
        Matrix m = new Matrix(baseMatrix);
        // postConcat applies the zoom after the base, so zoom and pan work in view coordinates.
        m.postConcat(zoomMatrix);
        setImageMatrix(m);
    }
}
