/*
 * A seek bar that paints a plain gray track, trackHeight pixels tall and centred vertically,
 * before the standard drawing runs on top of it.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.SeekBar;

@SuppressLint({"AppCompatCustomView"})
public class CustomSeekBar extends SeekBar {
    public final Rect thumbBounds = new Rect();
    public final Paint trackPaint = new Paint();
    public final int trackHeight = 6;

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        getMax();
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        // The track spans the width less the thumb offset at each end. For a height of 40 it runs
        // from y 17 to y 23.
        this.thumbBounds.set(this.getThumbOffset(), this.getHeight() / 2 - this.trackHeight / 2, this.getWidth() - this.getThumbOffset(), this.getHeight() / 2 + this.trackHeight / 2);
        this.trackPaint.setColor(Color.GRAY);
        canvas.drawRect(this.thumbBounds, this.trackPaint);
        super.onDraw(canvas);
    }
}
