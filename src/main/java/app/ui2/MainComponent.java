/*
 * Turns the application module and retained registry into Hilt's view-model factory and fragment
 * components. buildSession gathers the set of view model names that have Hilt factories, a builder
 * for the view-model scope and the Application. It combines them into a new factory object on each
 * call, and getHiltInternalFactoryFactory returns that result. Fragment builders ignore the
 * fragment and wrap this component in a ComponentHolder, which reaches buildSession the same way.
 */
package app.ui2;

import base.AlbumPhotosActivityInjector;
import base.PhotoViewerActivityInjector;
import base.PhotosActivityInjector;

import com.google.android.gms.internal.measurement.S1_2;

import app.component.Owner;
import dagger.hilt.internal.GeneratedComponent;
import app.scope.Initializable;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public final class MainComponent implements AlbumPhotosActivityInjector, PhotoViewerActivityInjector, PhotosActivityInjector, Owner, Initializable, GeneratedComponent, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    public final MainComponent self = this;
    public final ApplicationModule applicationModule;
    public final LazyRegistry lazyRegistry;

    public MainComponent(ApplicationModule applicationModule, LazyRegistry lazyRegistry) {
        this.applicationModule = applicationModule;
        this.lazyRegistry = lazyRegistry;
    }

    public final DefaultViewModelFactories.InternalFactoryFactory buildSession() {
        // view model class names as keys, each mapped to TRUE
        Object[] keysAndValues = new Object[4];
        keysAndValues[0] = "album.AlbumViewModel";
        // The assignment stores TRUE at index 1 and reuses that same Boolean for index 3, so both
        // names map to one value.
        Boolean enabled = (Boolean) (keysAndValues[1] = Boolean.TRUE);
        keysAndValues[2] = "viewmodels.PageStateViewModel";
        keysAndValues[3] = enabled;
        // The key set holds the class names at the even positions of the array.
        Set<String> wrapper = new HashSet<>(Arrays.asList((String) keysAndValues[0], (String) keysAndValues[2]));
        LazyRegistry registry = this.lazyRegistry;
        ApplicationModule module = applicationModule;
        // The builder holds both references, so view-model scopes created later reach the same
        // application module and registry.
        ViewModelComponentBuilder builder = new ViewModelCBuilder(module, registry);
        // The names in wrapper are the same two keys that ActivityModule.getHiltViewModelMap uses
        // for its providers, and provideApplication reads the Application from the context module.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(module.contextProvider), wrapper, builder);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return buildSession();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment is not kept; every build returns a new holder over this same
                // component.
                return this;
            }

            @Override
            public FragmentComponent build() {
                return new ComponentHolder(self);
            }
        };
    }
}
