/*
 * Holds the application module and saved state for one view-model scope, and hands Hilt two
 * providers keyed by view model class name. Each SwitchingFactory in the map reads its
 * dependencies back from this object only when get is called, so savedState and applicationModule
 * must be set before any provider is used.
 */
package app.ui2;

import androidx.lifecycle.SavedStateHandle;

import app.component.Dependency;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import java.util.HashMap;
import java.util.Map;

public final class ActivityModule implements Dependency, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    public final ApplicationModule applicationModule;
    public final SavedStateHandle savedState;
    public final SwitchingFactory storeProvider;
    public final SwitchingFactory stateProvider;

    public ActivityModule(ApplicationModule applicationModule, LazyRegistry lazyRegistry, SavedStateHandle savedState) {
        this.applicationModule = applicationModule;
        this.savedState = savedState;
        storeProvider = new SwitchingFactory(this, 0);
        stateProvider = new SwitchingFactory(this, 1);
    }

    @Override
    public Map getHiltViewModelMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("album.AlbumViewModel", storeProvider);
        map.put("viewmodels.PageStateViewModel", stateProvider);
        return map;
    }
}
