/*
 * Gives ExploreByTouchHelper subclasses their host view, the system AccessibilityManager and a
 * lookup of a virtual child's node by id. The keyboard-focus id follows the helper's own focus
 * callback, while nothing in this class ever changes accessibilityFocusId.
 */
package accessibility;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

/**
 * Touch-exploration helper of a view with virtual children; it keeps the ids of the child with
 * accessibility focus and of the one with keyboard focus (Integer.MIN_VALUE for none).
 */
public abstract class VirtualViewHelper extends ExploreByTouchHelper {
    public final View view;
    public final AccessibilityManager accessibilityManager;
    public int accessibilityFocusId = Integer.MIN_VALUE;
    public int keyboardFocusId = Integer.MIN_VALUE;

    public VirtualViewHelper(View view) {
        super(view);
        this.view = view;
        this.accessibilityManager = (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public AccessibilityNodeInfoCompat getVirtualNode(int virtualViewId) {
        // Goes through the node provider that ExploreByTouchHelper builds for the host, so the
        // node is filled by the subclass's population callbacks.
        return getAccessibilityNodeProvider(view).createAccessibilityNodeInfo(virtualViewId);
    }

    @Override
    protected void onVirtualViewKeyboardFocusChanged(int virtualViewId, boolean hasFocus) {
        keyboardFocusId = hasFocus ? virtualViewId : Integer.MIN_VALUE;
    }
}
