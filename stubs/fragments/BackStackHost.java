// Stand-in for AndroidX Fragment's FragmentManager back handling (its callback and dispatcher are private); members called only.
package fragments;

import androidx.activity.OnBackPressedDispatcher;

public class BackStackHost {
    public Callback backCallback = new Callback();
    public OnBackPressedDispatcher backDispatcher;

    public void executePendingActions(boolean allowStateLoss) {
    }

    public boolean popBackStackImmediate() {
        return false;
    }

    public static class Callback {
        public boolean enabled;
    }
}
