// Stand-in for merged AndroidX Navigation saved-state providers (library internals); members called only.
package androidx.lifecycle;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

public class SavedStateDispatch implements SavedStateRegistry.SavedStateProvider {
    public SavedStateDispatch(Object target, int kind) {
    }

    /**
     * This is always empty; the library's providers save their target's state.
     */
    public Bundle saveState() {
        return new Bundle();
    }
}
