package com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public final class MyCustomSeekBar extends AppCompatSeekBar {
    public MyCustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // On down (0) the parent may not intercept, so a scrolling container can't take the drag.
        // Up (1) releases it.
        if (event.getAction() == 0) {

            this.getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == 1) {

            this.getParent().requestDisallowInterceptTouchEvent(false);
        }

        return super.onTouchEvent(event);
    }
}
