// Stand-in for merged AndroidX lifecycle observers (library internals); members called only.
package c;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

public class g_2 implements LifecycleEventObserver {
    public g_2(Object target, int kind, Object owner) {
    }

    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }
}
