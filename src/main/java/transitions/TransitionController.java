/*
 * Only keeps the container whose fragment operations it runs, and holds no other state.
 */
package transitions;

import android.view.ViewGroup;

/**
 * Runs the special effects of the fragment operations in one container.
 */
public final class TransitionController {
    public final ViewGroup container;

    public TransitionController(ViewGroup container) {
        this.container = container;
    }
}
