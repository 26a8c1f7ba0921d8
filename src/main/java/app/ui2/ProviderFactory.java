package app.ui2;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import javax.inject.Provider;

public final class ProviderFactory implements Provider {

    @Override
    public final Object get() {
        // Returns a new activity-retained lifecycle on every call. LazyRegistry caches it.
        return ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
    }
}
