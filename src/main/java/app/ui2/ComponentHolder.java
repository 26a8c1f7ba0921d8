package app.ui2;

import app.component.Holder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.hilt.HiltModule;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Holds the main component and hands its view-model factories to Hilt as the fragment entry point.
 */
public final class ComponentHolder implements DefaultViewModelFactories.FragmentEntryPoint, HiltModule, Holder, GeneratedComponent {
    public final MainComponent component;

    public ComponentHolder(MainComponent component) {
        this.component = component;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return component.buildSession();
    }
}
