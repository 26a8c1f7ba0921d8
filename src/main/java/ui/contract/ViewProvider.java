package ui.contract;

import android.view.View;

/**
 * Exposes a view to callers.
 */
public interface ViewProvider {

    /**
     * Nullability of the returned view is not declared, so callers should not assume one.
     */
    View getView();
}
