// Stand-in for AndroidX Fragment's special-effects controller (its container is not public API); members called only.
package fragment;

import android.view.ViewGroup;

public class FragmentContainerHolder {
    public ViewGroup container;
}
