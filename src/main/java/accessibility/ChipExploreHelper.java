package accessibility;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import material.ChipHolder;

/**
 * Routes accessibility node, focus and action requests for a host's virtual children, such as a
 * chip body and its close icon.
 */
public final class ChipExploreHelper extends AccessibilityNodeProviderCompat {
    public final VirtualViewHelper host;

    public ChipExploreHelper(VirtualViewHelper helper) {
        this.host = helper;
    }

    @Override
    public final AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        VirtualViewHelper helper = this.host;
        // obtain builds a copy, so callers can modify the returned node without altering the
        // host's cached one.
        return AccessibilityNodeInfoCompat.wrap(AccessibilityNodeInfo.obtain(helper.getVirtualNode(virtualViewId).unwrap()));
    }

    @Override
    public final AccessibilityNodeInfoCompat findFocus(int focusType) {
        VirtualViewHelper helper = this.host;
        // Accessibility focus is read for FOCUS_ACCESSIBILITY; anything else reads keyboard focus.
        // Integer.MIN_VALUE marks no focused child.
        int focusedId = focusType == AccessibilityNodeInfoCompat.FOCUS_ACCESSIBILITY ? helper.accessibilityFocusId : helper.keyboardFocusId;
        if (focusedId == Integer.MIN_VALUE) {
            return null;
        }
        return createAccessibilityNodeInfo(focusedId);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle bundle) {
        VirtualViewHelper helper = this.host;
        View view = helper.view;
        // HOST_ID addresses the host view itself rather than a virtual child
        if (virtualViewId == ExploreByTouchHelper.HOST_ID) {
            return view.performAccessibilityAction(action, bundle);
        }
        // ACTION_FOCUS asks for keyboard focus and ACTION_CLEAR_FOCUS clears it. Both are handled by
        // the host.
        if (action == AccessibilityNodeInfoCompat.ACTION_FOCUS) {
            return helper.requestKeyboardFocusForVirtualView(virtualViewId);
        }
        if (action != AccessibilityNodeInfoCompat.ACTION_CLEAR_FOCUS) {
            if (action != AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS) {
                if (action != AccessibilityNodeInfoCompat.ACTION_CLEAR_ACCESSIBILITY_FOCUS) {
                    // Any action other than those four reaches this cast, so such hosts must
                    // be ChipHolder instances even when the action is unhandled.
                    ChipHolder chipHolder = (ChipHolder) helper;
                    if (action != AccessibilityNodeInfoCompat.ACTION_CLICK) {
                        return false;
                    }
                    Chip chip = chipHolder.chip;
                    // Virtual id 0 is the chip body and id 1 is the close icon. Any other id is
                    // rejected.
                    if (virtualViewId == 0) {
                        return chip.performClick();
                    }
                    if (virtualViewId != 1) {
                        return false;
                    }
                    // Closing reports success only when a close listener exists. The click sound
                    // plays either way.
                    return chip.performCloseIconClick();
                }
                // Clearing succeeds only for the child that actually holds accessibility focus.
                if (helper.accessibilityFocusId != virtualViewId) {
                    return false;
                }
                helper.accessibilityFocusId = Integer.MIN_VALUE;
                view.invalidate();
                helper.sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                return true;
            }
            AccessibilityManager accessibilityManager = helper.accessibilityManager;
            // Accessibility focus is only granted while touch exploration is on, and re-focusing
            // the same child returns false.
            if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
                int previousFocusId = helper.accessibilityFocusId;
                if (previousFocusId == virtualViewId) {
                    return false;
                }
                // The previous holder is cleared and announced with a focus-cleared event before
                // the new child gets its focused event, so at most one child is
                // ever focused.
                if (previousFocusId != Integer.MIN_VALUE) {
                    helper.accessibilityFocusId = Integer.MIN_VALUE;
                    helper.view.invalidate();
                    helper.sendEventForVirtualView(previousFocusId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                }
                helper.accessibilityFocusId = virtualViewId;
                view.invalidate();
                helper.sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                return true;
            }
            return false;
        }
        return helper.clearKeyboardFocusForVirtualView(virtualViewId);
    }
}
