/*
 * Follows Hilt's builder order: savedStateHandle must be called with a non-null handle before
 * build, which otherwise throws. Each build makes a new component that shares the same application
 * module and registry, over the handle given last.
 */
package app.ui2;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/** Builds the view-model component (ActivityModule) over one SavedStateHandle. */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final ApplicationModule applicationModule;
    private final LazyRegistry lazyRegistry;
    private SavedStateHandle savedStateHandle;

    public ViewModelCBuilder(ApplicationModule applicationModule, LazyRegistry lazyRegistry) {
        this.applicationModule = applicationModule;
        this.lazyRegistry = lazyRegistry;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        // A null handle throws here rather than later at build.
        savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ActivityModule(applicationModule, lazyRegistry, savedStateHandle);
    }
}
