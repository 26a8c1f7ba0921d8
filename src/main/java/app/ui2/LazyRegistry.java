/*
 * Serves as the retained-scope node of the dependency graph: it keeps a back reference to the
 * application module and a single cached activity-retained lifecycle. Each activity component
 * builder it hands out ignores the activity it is given. Each build makes a new MainComponent over
 * this registry and the application module, so components built from one registry share it and its
 * single lifecycle object.
 */
package app.ui2;

import dagger.hilt.internal.GeneratedComponent;
import app.scope.Cached;
import app.scope.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import android.app.Activity;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

public final class LazyRegistry implements Cached, Lazy, GeneratedComponent, ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final LazyRegistry self = this;
    public final ApplicationModule applicationModule;
    public final Provider provider;

    public LazyRegistry(ApplicationModule applicationModule) {
        this.applicationModule = applicationModule;
        // A fresh ProviderFactory is never a DoubleCheck, so the wrap below always runs.
        Provider provider = new ProviderFactory();
        // wrap once so the value is created on first use only
        if (!(provider instanceof DoubleCheck)) {
            provider = DoubleCheck.provider(provider);
        }
        this.provider = provider;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity is not stored; build uses only the two references captured from
                // this registry.
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new MainComponent(applicationModule, self);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The first call creates the lifecycle through the DoubleCheck wrapper, and later calls
        // return that same instance, which the cast expects to be an ActivityRetainedLifecycle.
        return (ActivityRetainedLifecycle) provider.get();
    }
}
