package app.ui2;

import app.binder.ViewBinder;
import dagger.hilt.internal.GeneratedComponent;
import app.scope.Binder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Root module. Its context provider supplies the Context that SwitchingFactory needs for
 * ImageStore.
 */
public final class ApplicationModule implements AppInjector, ViewBinder, Binder, GeneratedComponent {
    public final ApplicationModule self = this;
    public final ApplicationContextModule contextProvider;

    public ApplicationModule(ApplicationContextModule contextProvider) {
        this.contextProvider = contextProvider;
    }
}
