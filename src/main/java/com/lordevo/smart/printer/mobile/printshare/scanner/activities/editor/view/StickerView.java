/*
 * Lets the user place, select, drag, scale, rotate and delete bitmap stickers, kept in an
 * insertion-ordered map under increasing int keys. Down events hit-test the stickers to pick a
 * touchMode and the selected sticker. Move events then change that sticker's matrix and rects, and
 * onDraw paints every sticker plus a frame and icons around the selected one. touchMode,
 * lastTouchX/Y and selectedSticker carry state between events: a down sets them, each move reads
 * and updates them, and up or cancel resets the mode.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view;

import sticker.StickerItem;

import geometry.RectRotation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

public class StickerView extends View {
    /**
     * touchMode values: 0 is idle, FLAG_TOUCH drags the body, FLAG_DELETE means a delete handle
     * was hit, and FLAG_ROTATE drags the scale-and-rotate handle.
     */
    private static final int FLAG_TOUCH = 1;
    private static final int FLAG_DELETE = 2;
    private static final int FLAG_ROTATE = 3;
    /**
     * Last key handed out. addBitImage pre-increments it, so keys are never reused, even after
     * deletions.
     */
    public int lastStickerKey;
    public StickerItem selectedSticker;
    public final LinkedHashMap stickers;

    /**
     * Finger position at the last down or move, so each move applies only the distance since the
     * previous event.
     */
    public float lastTouchX;
    public float lastTouchY;
    public int touchMode;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.stickers = new LinkedHashMap<>();
        this.touchMode = 0;
    }

    /** Adds a sticker in the middle of the view and selects it; keys count up from 1. */
    public void addBitImage(Bitmap bitmap) {
        StickerItem item = new StickerItem();
        item.init(bitmap, getWidth(), getHeight());
        if (this.selectedSticker != null) {
            this.selectedSticker.selected = false;
        }
        item.selected = true;
        this.selectedSticker = item;
        this.stickers.put(++this.lastStickerKey, item);
        invalidate();
    }

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return this.stickers;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Set keys = this.stickers.keySet();
        Iterator iterator = keys.iterator();

        while(iterator.hasNext()) {
            Object index = iterator.next();
            StickerItem sticker = (StickerItem)this.stickers.get(index);
            canvas.drawBitmap(sticker.bitmap, sticker.matrix, null);
            if (sticker.selected) {
                // The sticker bitmap already carries its rotation in its matrix, but the frame and
                // icon rects stay axis-aligned. The canvas is therefore rotated by the sticker's
                // total angle around the frame centre just for them, and restore keeps that
                // rotation off the next sticker.
                canvas.save();
                canvas.rotate(sticker.rotation, sticker.frameRect.centerX(), sticker.frameRect.centerY());
                canvas.drawRoundRect(sticker.frameRect, 10.0F, 10.0F, sticker.framePaint);
                canvas.drawBitmap(StickerItem.deleteIcon, sticker.iconSrcRect, sticker.deleteIconRect, null);
                canvas.drawBitmap(StickerItem.rotateIcon, sticker.iconSrcRect, sticker.rotateIconRect, null);
                canvas.restore();
            }
        }

    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean res = super.onTouchEvent(event);
        int action = event.getAction();
        float mx = event.getX();
        float my = event.getY();

        // Masking with 255 drops the pointer index bits: 0 is down, 1 is up, 2 is move and 3 is
        // cancel.
        int actionCode = action & 255;
        float xDiff;
        float yDiff;
        switch (actionCode) {
            case 0:
                boolean touchHandled = res;
                int deleteKey = -1;
                Set keys = this.stickers.keySet();
                Iterator keyIterator = keys.iterator();

                // Every sticker is tested, and a later hit overrides the mode and selection set by
                // an earlier one, so the sticker painted last wins. Within one sticker, the delete
                // handle is checked before the rotate handle and the body.
                while (keyIterator.hasNext()) {
                    Object index = keyIterator.next();
                    StickerItem sticker = (StickerItem)this.stickers.get(index);
                    if (sticker.deleteHandleRect.contains(mx, my)) {
                        deleteKey = (Integer)index;
                        touchMode = FLAG_DELETE;
                    } else if (sticker.rotateHandleRect.contains(mx, my)) {
                        if (this.selectedSticker != null) {
                            this.selectedSticker.selected = false;
                        }

                        this.selectedSticker = sticker;
                        sticker.selected = true;
                        touchMode = FLAG_ROTATE;
                        this.lastTouchX = mx;
                        this.lastTouchY = my;
                        touchHandled = true;
                    } else if (sticker.contentRect.contains(mx, my)) {
                        if (this.selectedSticker != null) {
                            this.selectedSticker.selected = false;
                        }

                        this.selectedSticker = sticker;
                        sticker.selected = true;
                        touchMode = FLAG_TOUCH;
                        this.lastTouchX = mx;
                        this.lastTouchY = my;
                        touchHandled = true;
                    }
                }

                // A down that hits nothing while idle clears the selection.
                if (!touchHandled && this.selectedSticker != null && this.touchMode == 0) {
                    this.selectedSticker.selected = false;
                    this.selectedSticker = null;
                    this.invalidate();
                }

                // The delete happens only if the mode is still FLAG_DELETE, meaning no later
                // sticker in the loop claimed the touch. The key test relies on keys starting at
                // 1.
                if (deleteKey > 0 && this.touchMode == FLAG_DELETE) {
                    this.stickers.remove(deleteKey);
                    this.touchMode = 0;
                    this.invalidate();
                }
                // Returning false on a down means this view gets no further events for the
                // gesture. Moves therefore follow only a hit on a rotate handle or a body, unless
                // super already returned true.
                return touchHandled;
            case 1:
            case 3:
                touchMode = 0;
                return false;
            case 2:
                if (touchMode == FLAG_TOUCH) {
                    // For example, if the last point was (100, 100) and the finger is now at (110,
                    // 95), the matrix and each of the six rects shift by (10, -5).
                    xDiff = mx - lastTouchX;
                    yDiff = my - lastTouchY;
                    if (this.selectedSticker != null) {
                        this.selectedSticker.matrix.postTranslate(xDiff, yDiff);
                        this.selectedSticker.contentRect.offset(xDiff, yDiff);
                        this.selectedSticker.frameRect.offset(xDiff, yDiff);
                        this.selectedSticker.deleteIconRect.offset(xDiff, yDiff);
                        this.selectedSticker.rotateIconRect.offset(xDiff, yDiff);
                        this.selectedSticker.rotateHandleRect.offset(xDiff, yDiff);
                        this.selectedSticker.deleteHandleRect.offset(xDiff, yDiff);
                        this.invalidate();
                    }

                    this.lastTouchX = mx;
                    this.lastTouchY = my;
                } else if (touchMode == FLAG_ROTATE) {
                    // Dragging the rotate handle scales and rotates the sticker around its centre.
                    xDiff = mx - lastTouchX;
                    yDiff = my - lastTouchY;
                    if (this.selectedSticker != null) {
                        float centerX = this.selectedSticker.contentRect.centerX();
                        float centerY = this.selectedSticker.contentRect.centerY();
                        float handleX = this.selectedSticker.rotateHandleRect.centerX();
                        float handleY = this.selectedSticker.rotateHandleRect.centerY();
                        // These are the vectors from the content centre to the handle, before and
                        // after the finger moved. Their length ratio gives the scale and the angle
                        // between them gives the rotation. Example: centre (0, 0), handle (100,
                        // 0), finger moved by (0, 100) gives lengths 100 and 141.4, scale 1.414,
                        // cosine 0.707 and 45 degrees.
                        float startX = handleX - centerX;
                        float startY = handleY - centerY;
                        float x = xDiff + handleX - centerX;
                        float y = yDiff + handleY - centerY;
                        float diagonalLength1 = (float)Math.sqrt(startY * startY + startX * startX);
                        float diagonalLength2 = (float)Math.sqrt(y * y + x * x);
                        float scale = diagonalLength2 / diagonalLength1;
                        float wc = this.selectedSticker.contentRect.width() * scale;
                        // Nothing changes when the scaled width would drop under 15% of
                        // initialWidth. With initialWidth 200, width 40 and scale 0.7 the ratio is
                        // 0.14, so this move is ignored, rotation included.
                        if (!(wc / this.selectedSticker.initialWidth < 0.15F)) {
                            this.selectedSticker.matrix.postScale(scale, scale, this.selectedSticker.contentRect.centerX(), this.selectedSticker.contentRect.centerY());
                            RectF r = this.selectedSticker.contentRect;
                            float width = r.width();
                            float height = r.height();
                            float new_width = width * scale;
                            float new_height = height * scale;
                            // The content rect grows by half the change on each side, so its
                            // centre stays put. Width 100 at scale 1.2 gives diffX 10.
                            float diffX = (new_width - width) / 2.0F;
                            float diffY = (new_height - height) / 2.0F;
                            r.left -= diffX;
                            r.top -= diffY;
                            r.right += diffX;
                            r.bottom += diffY;
                            this.selectedSticker.frameRect.set(this.selectedSticker.contentRect);
                            this.selectedSticker.adjustFrame();
                            // Icon and handle rects are re-placed at the frame's new corners,
                            // offset 30 px up and left, before any rotation is applied to the
                            // handles.
                            this.selectedSticker.rotateIconRect.offsetTo(this.selectedSticker.frameRect.right - 30.0F, this.selectedSticker.frameRect.bottom - 30.0F);
                            this.selectedSticker.deleteIconRect.offsetTo(this.selectedSticker.frameRect.left - 30.0F, this.selectedSticker.frameRect.top - 30.0F);
                            this.selectedSticker.rotateHandleRect.offsetTo(this.selectedSticker.frameRect.right - 30.0F, this.selectedSticker.frameRect.bottom - 30.0F);
                            this.selectedSticker.deleteHandleRect.offsetTo(this.selectedSticker.frameRect.left - 30.0F, this.selectedSticker.frameRect.top - 30.0F);
                            double cosAlpha = (startY * y + startX * x) / (diagonalLength1 * diagonalLength2);
                            // Rounding can push the cosine just past ±1, where acos gives NaN.
                            // Such a move scales but does not rotate.
                            if (!(cosAlpha > (double)1.0F) && !(cosAlpha < (double)-1.0F)) {
                                float angleInDegrees = (float)Math.toDegrees(Math.acos(cosAlpha));
                                byte direction = -1;
                                // The sign of the cross product picks the direction. In the
                                // example it is 100 × 100 − 100 × 0 > 0, so the angle is +45
                                // degrees, which is clockwise on screen because y grows downward.
                                if (startX * y - x * startY > 0.0F) {
                                    direction = 1;
                                }

                                angleInDegrees *= (float)direction;
                                this.selectedSticker.rotation += angleInDegrees;
                                this.selectedSticker.matrix.postRotate(angleInDegrees, this.selectedSticker.contentRect.centerX(), this.selectedSticker.contentRect.centerY());
                            }
                            // The handle rects were just re-placed unrotated, so they get the
                            // total rotation rather than this move's angle.
                            RectRotation.rotateRect(this.selectedSticker.rotateHandleRect, this.selectedSticker.contentRect.centerX(), this.selectedSticker.contentRect.centerY(), this.selectedSticker.rotation);
                            RectRotation.rotateRect(this.selectedSticker.deleteHandleRect, this.selectedSticker.contentRect.centerX(), this.selectedSticker.contentRect.centerY(), this.selectedSticker.rotation);
                        }

                        this.invalidate();
                    }

                    this.lastTouchX = mx;
                    this.lastTouchY = my;
                }

                return true;
            default:
                return res;
        }
    }
}
