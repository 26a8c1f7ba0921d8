package app.ui2;

import androidx.lifecycle.SavedStateHandle;

import app.component.Dependency;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Per-activity scope that holds the saved state and the two factories that read it.
 */
public final class ActivityModule implements Dependency, GeneratedComponent {
    public final ApplicationModule applicationModule;
    public final SavedStateHandle savedState;
    public final SwitchingFactory storeProvider;
    public final SwitchingFactory stateProvider;

    public ActivityModule(ApplicationModule applicationModule, LazyRegistry lazyRegistry, SavedStateHandle savedState) {
        this.applicationModule = applicationModule;
        this.savedState = savedState;
        // Ids 0 and 1 must match the cases in SwitchingFactory.get.
        storeProvider = new SwitchingFactory(this, 0);
        stateProvider = new SwitchingFactory(this, 1);
    }
}
