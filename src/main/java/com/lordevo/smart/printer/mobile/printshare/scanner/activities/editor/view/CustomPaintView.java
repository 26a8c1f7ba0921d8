/*
 * Strokes are drawn with one of two round-capped stroke paints into an offscreen bitmap, which
 * onDraw copies to the screen. The bitmap exists only after the first non-empty size, so touches
 * before that are ignored. The setters change the paints and take effect from the next touch
 * event.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Finger painting over the editor image: strokes go onto this view's own bitmap; the eraser clears it. */
public class CustomPaintView extends View {
    public Bitmap bitmap;
    public Canvas canvas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean eraser;
    private float lastX;
    private float lastY;

    public CustomPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (Paint p : new Paint[]{paint, eraserPaint}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeCap(Paint.Cap.ROUND);
            p.setStrokeJoin(Paint.Join.ROUND);
        }
        // CLEAR makes the touched bitmap pixels transparent, so whatever lies under this view
        // shows through again.
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setWidth(float width) {
        paint.setStrokeWidth(width);
    }

    public void setColor(int color) {
        // setColor also replaces alpha with the color's own alpha. Example: with alpha 128,
        // setColor(0xFFFF0000) would make the stroke opaque, and restoring the saved value keeps
        // it at 128.
        int alpha = paint.getAlpha();
        paint.setColor(color);
        paint.setAlpha(alpha);
    }

    /** alpha 0..255. */
    public void setStrokeAlpha(float alpha) {
        // The cast truncates, so 127.9 becomes 127.
        paint.setAlpha((int) alpha);
    }

    public void setEraserStrokeWidth(float width) {
        eraserPaint.setStrokeWidth(width);
    }

    public void setEraser(boolean eraser) {
        this.eraser = eraser;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bitmap is made only once. Later size changes keep the first bitmap and its strokes,
        // without resizing it.
        if (bitmap == null && w > 0 && h > 0) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }
    }

    @Override
    protected void onDraw(Canvas viewCanvas) {
        super.onDraw(viewCanvas);
        if (bitmap != null) {
            viewCanvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canvas == null) {
            // Returning false before a bitmap exists leaves the gesture unconsumed.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        Paint stroke = eraser ? eraserPaint : paint;
        // A down event draws a dot, so a tap with no movement still leaves a mark.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            canvas.drawPoint(x, y, stroke);
        } else {
            // Every later event joins the previous point to this one, which turns a drag into a
            // continuous line.
            canvas.drawLine(lastX, lastY, x, y, stroke);
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
