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
        // On down the parent may not intercept, so a scrolling container can't take the drag.
        // Up releases it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            this.getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            this.getParent().requestDisallowInterceptTouchEvent(false);
        }

        return super.onTouchEvent(event);
    }
}
