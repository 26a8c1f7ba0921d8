/*
 * Each event first updates the layout's shared pan state and then goes to the scale detector.
 * Finally the child's translation is clamped, and its scale and translation are applied from
 * zoomScale, translateX and translateY. Returning true keeps the whole gesture coming here.
 */
package gesture;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.layout.ZoomLayout;

/** Feeds the layout's scale detector, pans with one finger while zoomed, and applies zoom and pan to its first child. */
public final class ZoomTouchListener implements View.OnTouchListener {
    public final ZoomLayout layout;
    public final ScaleGestureDetector detector;

    public ZoomTouchListener(ZoomLayout layout, ScaleGestureDetector detector) {
        this.layout = layout;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ZoomLayout z = layout;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The start point is stored relative to the current offset, so a drag continues
                // from where the image already sits.
                z.startX = event.getX() - z.translateX;
                z.startY = event.getY() - z.translateY;
                // Panning starts only when zoomed in, so at scale 1 a drag does nothing.
                z.isPanning = z.zoomScale > 1.0F;
                z.activeMode = 1;
                z.lastTouchTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger ends panning and leaves the pinch to the scale detector.
                z.isPanning = false;
                z.activeMode = 2;
                break;
            case MotionEvent.ACTION_MOVE:
                // The single-pointer check stops a move from panning while two fingers are still
                // down.
                if (z.isPanning && event.getPointerCount() == 1) {
                    z.translateX = event.getX() - z.startX;
                    z.translateY = event.getY() - z.startY;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                z.isPanning = false;
                z.activeMode = ZoomLayout.NO_MODE;
                break;
        }
        detector.onTouchEvent(event);
        if (z.getChildCount() > 0) {
            View child = z.getChildAt(0);
            // Pan is limited so the zoomed child never leaves the container.
            float maxX = child.getWidth() * (z.zoomScale - 1.0F) / 2.0F;
            // For example, width 1000 at scale 2 gives maxX 500, so a translateX of 700 is cut to
            // 500. At scale 1 the limit is 0 and the child stays centred.
            float maxY = child.getHeight() * (z.zoomScale - 1.0F) / 2.0F;
            z.translateX = Math.max(-maxX, Math.min(z.translateX, maxX));
            z.translateY = Math.max(-maxY, Math.min(z.translateY, maxY));
            child.setScaleX(z.zoomScale);
            child.setScaleY(z.zoomScale);
            child.setTranslationX(z.translateX);
            child.setTranslationY(z.translateY);
        }
        return true;
    }
}
