package app.ui2;

import app.component.Holder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.hilt.HiltModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Holds the main component and hands its view-model factories to Hilt as the fragment entry point.
 */
public final class ComponentHolder implements DefaultViewModelFactories.FragmentEntryPoint, HiltModule, Holder, GeneratedComponent, FragmentComponent {
    public final MainComponent component;

    public ComponentHolder(MainComponent component) {
        this.component = component;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return component.buildSession();
    }
}
