/*
 * Builds the Hilt application component on demand: get() wraps the stored application in an
 * ApplicationContextModule and passes that to a new ApplicationModule.
 */
package app.di;

import android.app.Application;

import app.ui2.ApplicationModule;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/** Supplies the application's singleton component to its component manager. */
public final class ComponentFactory implements ComponentSupplier {
    public final Application application;

    /** kind 15 (the only one): the application component. */
    public ComponentFactory(Application application, int kind) {
        this.application = application;
    }

    @Override
    public Object get() {
        // Every call returns a new object, and the constructor's kind argument is not kept.
        return new ApplicationModule(new ApplicationContextModule(application));
    }
}
