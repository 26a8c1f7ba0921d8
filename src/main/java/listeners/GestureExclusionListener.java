/*
 * The listener removes itself on its first callback, so the exclusion is set up once, from the
 * first layout. The target must be a BoundsHolder. Its bounds become the view's own box from 0,0
 * to width,height (for example 300 by 80), and the holder's rects are passed to
 * setSystemGestureExclusionRects.
 */
package listeners;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view.BoundsHolder;

/** Layout listener by case: 0 excludes the laid-out view's bounds from system gestures once. */
public final class GestureExclusionListener implements View.OnLayoutChangeListener {
    public final Object target;
    public final int caseId;

    public GestureExclusionListener(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        BoundsHolder holder = (BoundsHolder) target;
        holder.bounds.set(0, 0, view.getWidth(), view.getHeight());
        ViewCompat.setSystemGestureExclusionRects(view, holder.rects.getValue());
    }
}
