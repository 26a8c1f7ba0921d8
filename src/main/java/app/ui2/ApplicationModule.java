/*
 * Acts as the root of the dependency graph: it holds the application context module and creates
 * the retained-scope registry on request. Each LazyRegistry made through retainedComponentBuilder
 * points back here, and that registry builds MainComponent instances that share this module and
 * its context provider.
 */
package app.ui2;

import app.binder.ViewBinder;
import dagger.hilt.internal.GeneratedComponent;
import app.scope.Binder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import java.util.Collections;
import java.util.Set;

public final class ApplicationModule implements AppInjector, ViewBinder, Binder, GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    public final ApplicationModule self = this;
    public final ApplicationContextModule contextProvider;

    public ApplicationModule(ApplicationContextModule contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The builder is a lambda, so each build call yields a separate LazyRegistry with its own
        // cached lifecycle.
        return () -> new LazyRegistry(this);
    }

    /** No module binds @DisableFragmentGetContextFix. */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
