/*
 * Robolectric test of StickerView, run on a 400x400 view laid out in the @Before method. A bitmap
 * added with addBitImage is centred and selected. Dragging the rotate handle turns and scales the
 * sticker about its centre, and dragging the body moves it. A tap outside deselects it, and the
 * delete handle removes it from the bank.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sticker.StickerItem;

@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {
    private StickerView view;

    @Before public void layOut() {
        view = new StickerView(RuntimeEnvironment.getApplication(), null);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
    }

    private boolean touch(int action, float x, float y) {
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static float[] centre(StickerItem item) {
        float[] p = {item.bitmap.getWidth() / 2f, item.bitmap.getHeight() / 2f};
        item.matrix.mapPoints(p);
        return p;
    }

    private static void assertAt(float x, float y, RectF rect) {
        // A 0.5 px tolerance absorbs float rounding in the matrix maths.
        assertEquals(x, rect.centerX(), 0.5f);
        assertEquals(y, rect.centerY(), 0.5f);
    }

    @Test public void stickerIsPlacedTurnedScaledDraggedAndDeleted() {
        view.addBitImage(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        // The first sticker is stored under key 1.
        StickerItem item = view.getBank().get(1);
        assertTrue(item.selected);
        // A 100x50 bitmap centred in 400x400 spans (150, 175) to (250, 225).
        assertEquals(new RectF(150, 175, 250, 225), item.contentRect);

        // The rotate handle sits at the frame's bottom-right corner; a quarter turn about the centre (200, 200).
        assertTrue(touch(MotionEvent.ACTION_DOWN, 275, 250));
        // From the centre (200, 200), the handle at (275, 250) lies at (75, 50) and the new point
        // at (-50, 75): the same length turned 90°, so the sticker rotates without scaling.
        touch(MotionEvent.ACTION_MOVE, 150, 275);
        assertEquals(90f, item.rotation, 0.01f);
        assertAt(150, 275, item.rotateHandleRect);
        // Straight outwards: twice the size, no turn; the hit area stays on the turned handle icon.
        touch(MotionEvent.ACTION_MOVE, 100, 350);
        // The point (100, 350) is (-100, 150) from the centre, twice the previous vector, so the
        // width doubles from 100 to 200 while the rotation stays 90°.
        assertEquals(200f, item.contentRect.width(), 0.5f);
        assertEquals(90f, item.rotation, 0.01f);
        assertAt(125, 325, item.rotateHandleRect);
        // The bitmap's centre (50, 25) still maps to (200, 200), showing that turning and scaling
        // pivot on the centre.
        float[] p = {50, 25};
        item.matrix.mapPoints(p);
        assertEquals(200f, p[0], 0.5f);
        assertEquals(200f, p[1], 0.5f);
        // Shrinking below 15 % of the first width is refused.
        touch(MotionEvent.ACTION_MOVE, 172, 228);
        assertEquals(200f, item.contentRect.width(), 0.5f);
        touch(MotionEvent.ACTION_UP, 172, 228);

        // Dragging the body by (30, 10) moves the sticker: its centre goes to (230, 210) and the
        // handle from (125, 325) to (155, 335).
        assertTrue(touch(MotionEvent.ACTION_DOWN, 200, 200));
        touch(MotionEvent.ACTION_MOVE, 230, 210);
        touch(MotionEvent.ACTION_UP, 230, 210);
        assertAt(230, 210, item.contentRect);
        p = new float[]{50, 25};
        item.matrix.mapPoints(p);
        assertEquals(230f, p[0], 0.5f);
        assertAt(155, 335, item.rotateHandleRect);

        // A touch outside the sticker is not consumed and clears the selection.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 5, 5));
        assertFalse(item.selected);
        touch(MotionEvent.ACTION_UP, 5, 5);
        // The delete handle still removes the sticker after it has been deselected.
        touch(MotionEvent.ACTION_DOWN, item.deleteHandleRect.centerX(), item.deleteHandleRect.centerY());
        assertTrue(view.getBank().isEmpty());
    }
}
