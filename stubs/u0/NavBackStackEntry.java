// Stand-in for AndroidX Navigation's NavBackStackEntry internals (its context is private); members called only.
package u0;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

public class NavBackStackEntry implements SavedStateRegistryOwner {
    public Context context;
    public Bundle arguments;

    public Lifecycle getLifecycle() {
        return null;
    }

    public SavedStateRegistry getSavedStateRegistry() {
        return null;
    }
}
