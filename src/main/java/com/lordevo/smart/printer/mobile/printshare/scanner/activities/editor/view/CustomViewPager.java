package com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view;

import app.lambdas.DispatchLambda;

import listeners.GestureExclusionListener;

import androidx.core.view.ViewCompat;
import kotlin.LazyKt;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import kotlin.Lazy;

import java.util.List;

/**
 * Scrolling goes through only while scanScrollEnabled is set, so pages normally change only via
 * setCurrentItem or setScanScroll.
 */
public class CustomViewPager extends ViewPager {
    public boolean scanScrollEnabled = false;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        BoundsHolder state = new BoundsHolder();
        Rect rect = new Rect();
        state.bounds = rect;
        DispatchLambda provider = new DispatchLambda(state, 1);
        Lazy lazyRects = LazyKt.lazy(provider);
        state.rects = lazyRects;
        // When already laid out the view bounds are applied at once, otherwise after the next layout.
        if (isLaidOut() && !isLayoutRequested()) {
            rect.set(0, 0, getWidth(), getHeight());
            List value = (List) lazyRects.getValue();
            if (Build.VERSION.SDK_INT >= 29) {
                ViewCompat.setSystemGestureExclusionRects(this, value);
            }
        } else {
            addOnLayoutChangeListener(new GestureExclusionListener(state, 0));
        }
    }

    @Override
    public final void scrollTo(int x, int y) {
        // Other scrollTo calls, such as those from drags, are dropped while the flag is false.
        if (this.scanScrollEnabled) {
            super.scrollTo(x, y);
        }

    }

    @Override
    public void setCurrentItem(int item) {
        // Always jumps without smooth scrolling.
        this.setCurrentItem(item, false);
    }

    @Override
    public final void setCurrentItem(int item, boolean smoothScroll) {
        // Opens the gate for this call only. Afterwards it is false, whatever setScanScroll left.
        this.scanScrollEnabled = true;
        super.setCurrentItem(item, smoothScroll);
        this.scanScrollEnabled = false;
    }

    /**
     * True lets every scrollTo through until the next setScanScroll call clears it.
     */
    public void setScanScroll(boolean enabled) {
        this.scanScrollEnabled = enabled;
    }
}
