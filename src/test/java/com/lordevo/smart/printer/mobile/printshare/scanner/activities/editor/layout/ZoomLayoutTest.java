/*
 * Robolectric test of ZoomLayout's gestures. A two-finger pinch scales the child, capped at 4
 * times, and one finger pans the zoomed child within limits. Pinching back in returns the scale to
 * 1 and the offset to 0. touch() builds events with pointer ids 0..n-1 and advances the event time
 * by 20 ms each, so the events form one ordered gesture stream.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.layout;

import static org.junit.Assert.*;

import android.view.MotionEvent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZoomLayoutTest {
    private ZoomLayout zoom;
    private long time;

    private void touch(int action, float... xy) {
        // Coordinates come in x, y pairs, one pair per pointer.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        time += 20;
        zoom.dispatchTouchEvent(MotionEvent.obtain(0, time, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test public void pinchZoomsTheChildUpToFourTimesAndPansWithinIt() {
        zoom = new ZoomLayout(RuntimeEnvironment.getApplication(), null);
        View child = new View(RuntimeEnvironment.getApplication());
        zoom.addView(child);
        zoom.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        zoom.layout(0, 0, 400, 400);

        touch(MotionEvent.ACTION_DOWN, 150, 200);
        // The second pointer (index 1) goes down 100 px from the first.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150, 200, 250, 200);
        // Each step spreads the fingers 60 px further apart; after 20 steps they are 1300 px
        // apart, 13 times the start, and the scale is capped at 4.
        for (int step = 1; step <= 20; step++) {
            touch(MotionEvent.ACTION_MOVE, 150 - 30 * step, 200, 250 + 30 * step, 200);
        }
        assertEquals(4f, zoom.zoomScale, 0f);
        assertEquals(4f, child.getScaleX(), 0f);
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 200, 400, 200);
        touch(MotionEvent.ACTION_UP, 0, 200);

        // One finger pans the zoomed child, at most (4 - 1) / 2 of its size each way.
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 200, 150);
        // Pan follows the finger 1:1: moving 100 px right shifts the child 100 px.
        assertEquals(100f, child.getTranslationX(), 0f);
        touch(MotionEvent.ACTION_MOVE, 2000, 150);
        // The limit is (4 - 1) / 2 x 400 = 600 px, so the 1900 px drag stops there.
        assertEquals(600f, child.getTranslationX(), 0f);
        touch(MotionEvent.ACTION_UP, 2000, 150);

        touch(MotionEvent.ACTION_DOWN, 150, 200);
        // The fingers start 1200 px apart and close by 58 px per step, ending 40 px apart. That is
        // 1/30 of the start, so the scale bottoms out at 1 and the pan is recentred to 0.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), -400, 200, 800, 200);
        for (int step = 1; step <= 20; step++) {
            touch(MotionEvent.ACTION_MOVE, -400 + 29 * step, 200, 800 - 29 * step, 200);
        }
        assertEquals(1f, child.getScaleX(), 0f);
        assertEquals(0f, child.getTranslationX(), 0f);
    }
}
