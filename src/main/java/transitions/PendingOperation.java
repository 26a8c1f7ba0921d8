/*
 * Pairs a fragment's view, wrapped in Target so it is reached as fragment.view, with the final
 * state the operation must reach; both are fixed at construction.
 */
package transitions;

import android.view.View;

/**
 * A fragment operation waiting for its container: the fragment's view and the state (see
 * ViewStates) it must end in.
 */
public final class PendingOperation {
    public final Target fragment;
    public final int finalState;

    public PendingOperation(View view, int finalState) {
        this.fragment = new Target(view);
        this.finalState = finalState;
    }

    public static final class Target {
        public final View view;

        public Target(View view) {
            this.view = view;
        }
    }
}
