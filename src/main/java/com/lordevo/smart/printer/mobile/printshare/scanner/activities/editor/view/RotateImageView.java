package com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/** Preview of the rotate tool: draws its bitmap turned by the angle, scaled to fit the view. */
public class RotateImageView extends View {
    public Bitmap bitmap;
    public int rotateAngle;

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.rotateAngle = 0;
        invalidate();
    }

    public void rotateImage(int angle) {
        this.rotateAngle = angle;
        invalidate();
    }

    public int getRotateAngle() {
        return rotateAngle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        double rad = Math.toRadians(rotateAngle);
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        // Bounding box of the turned bitmap, fitted into the view.
        float bw = (float) (Math.abs(w * Math.cos(rad)) + Math.abs(h * Math.sin(rad)));
        float bh = (float) (Math.abs(w * Math.sin(rad)) + Math.abs(h * Math.cos(rad)));
        float scale = Math.min(getWidth() / bw, getHeight() / bh);
        canvas.save();
        canvas.translate(getWidth() / 2.0F, getHeight() / 2.0F);
        canvas.rotate(rotateAngle);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, -w / 2.0F, -h / 2.0F, null);
        canvas.restore();
    }
}
