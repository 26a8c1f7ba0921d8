/*
 * Supplies view models on demand for the providers that ActivityModule registers. Each time get
 * runs, it reads the saved state handle and application context from that module. Every call
 * builds a new instance, and nothing is cached here.
 */
package app.ui2;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import album.AlbumViewModel;
import album.ImageStore;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import javax.inject.Provider;
import viewmodels.PageStateViewModel;

/**
 * Builds a view model by id: 0 gives AlbumViewModel, 1 gives PageStateViewModel, and any other id fails.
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
                // An unknown id fails at once, with the id as the error message.
                throw new AssertionError(id);
            }
            SavedStateHandle savedState = module.savedState;
            return new PageStateViewModel(savedState);
        }
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.applicationModule.contextProvider);
        if (context == null) {
            // A null context aborts the build instead of handing ImageStore a null.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        ImageStore store = new ImageStore(context);
        SavedStateHandle savedState = module.savedState;
        return new AlbumViewModel(store, savedState);
    }
}
