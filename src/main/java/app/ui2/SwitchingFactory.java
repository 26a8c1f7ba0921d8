package app.ui2;

import android.content.Context;

import androidx.lifecycle.W_2;

import Q5.ImageStore;
import app.provider.Provider;

/**
 * Builds a view model by id: 0 gives Q5.k, 1 gives k6.a, and any other id fails.
 */
public final class SwitchingFactory implements Provider {
    public final ActivityModule module;
    public final int id;

    public SwitchingFactory(ActivityModule module, int id) {
        this.module = module;
        this.id = id;
    }

    @Override
    public final Object get() {
        ActivityModule module = this.module;
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                // ActivityModule creates only ids 0 and 1.
                throw new AssertionError(id);
            }
            W_2 savedState = module.savedState;
            return new k6.a(savedState);
        }
        Context context = module.applicationModule.contextProvider.context;
        // A null context is rejected here instead of being passed on to ImageStore.
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        ImageStore store = new ImageStore(context);
        W_2 savedState = module.savedState;
        return new Q5.k(store, savedState);
    }
}
