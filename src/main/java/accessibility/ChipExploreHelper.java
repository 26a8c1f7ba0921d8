package accessibility;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import android.os.Bundle;
import android.view.View;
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
        // Focus type 2 is accessibility focus; anything else reads keyboard focus.
        // Integer.MIN_VALUE marks no focused child.
        int focusedId = focusType == 2 ? helper.accessibilityFocusId : helper.keyboardFocusId;
        if (focusedId == Integer.MIN_VALUE) {
            return null;
        }
        return createAccessibilityNodeInfo(focusedId);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle bundle) {
        VirtualViewHelper helper = this.host;
        View view = helper.view;
        // -1 addresses the host view itself rather than a virtual child
        if (virtualViewId == -1) {
            return view.performAccessibilityAction(action, bundle);
        }
        // Action 1 asks for keyboard focus and action 2 clears it. Both are handled by the host.
        if (action == 1) {
            return helper.requestKeyboardFocusForVirtualView(virtualViewId);
        }
        if (action != 2) {
            if (action != 64) {
                if (action != 128) {
                    // Any action other than 1, 2, 64 or 128 reaches this cast, so such hosts must
                    // be ChipHolder instances even when the action is unhandled.
                    ChipHolder chipHolder = (ChipHolder) helper;
                    if (action != 16) {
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
                helper.sendEventForVirtualView(virtualViewId, 65536);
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
                // The previous holder is cleared and announced with a focus-cleared event (65536)
                // before the new child gets its focused event (32768), so at most one child is
                // ever focused.
                if (previousFocusId != Integer.MIN_VALUE) {
                    helper.accessibilityFocusId = Integer.MIN_VALUE;
                    helper.view.invalidate();
                    helper.sendEventForVirtualView(previousFocusId, 65536);
                }
                helper.accessibilityFocusId = virtualViewId;
                view.invalidate();
                helper.sendEventForVirtualView(virtualViewId, 32768);
                return true;
            }
            return false;
        }
        return helper.clearKeyboardFocusForVirtualView(virtualViewId);
    }
}
