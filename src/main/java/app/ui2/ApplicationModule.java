package app.ui2;

import app.binder.ViewBinder;
import app.context.ContextProvider;
import app.marker.Marker;
import app.scope.Binder;

/**
 * Root module. Its context provider supplies the Context that SwitchingFactory needs for
 * ImageStore.
 */
public final class ApplicationModule implements AppInjector, ViewBinder, Binder, Marker {
    public final ApplicationModule self = this;
    public final ContextProvider contextProvider;

    public ApplicationModule(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }
}
