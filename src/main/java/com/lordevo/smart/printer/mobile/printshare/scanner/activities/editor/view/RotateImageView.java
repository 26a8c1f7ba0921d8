/*
 * Each onDraw builds the matrix from scratch: rotate about the bitmap's centre, measure the
 * rotated box, move its centre to the origin, scale it to fit, then move it to the view's centre.
 * setBitmap resets the angle, and getRotateAngle reports what rotateImage last set.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Preview of the free-rotation tool: draws the bitmap turned by the angle, scaled to fit the view. */
public class RotateImageView extends View {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private Bitmap bitmap;
    private int rotateAngle;

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        rotateAngle = 0;
        invalidate();
    }

    public void rotateImage(int angle) {
        rotateAngle = angle;
        invalidate();
    }

    public int getRotateAngle() {
        return rotateAngle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero view size would divide by zero in the scale below.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.reset();
        // Rotating about the bitmap's centre keeps that centre fixed, so the rotated box has the
        // same centre as the original.
        matrix.postRotate(rotateAngle, bounds.centerX(), bounds.centerY());
        RectF turned = new RectF();
        // Example: a 400x200 bitmap turned 90 degrees maps to a 200x400 box.
        matrix.mapRect(turned, bounds);
        // Continuing the example in a 300x300 view: min(300/200, 300/400) = 0.75, so the rotated
        // image is 150x300 and fits both sides.
        float scale = Math.min(getWidth() / turned.width(), getHeight() / turned.height());
        // Moving the centre to the origin first makes the scale below act around the centre
        // instead of around the corner.
        matrix.postTranslate(-turned.centerX(), -turned.centerY());
        matrix.postScale(scale, scale);
        matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
