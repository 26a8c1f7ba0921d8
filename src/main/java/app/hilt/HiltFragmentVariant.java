package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.measurement.S1_2;

import app.ui2.ComponentHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ui.BaseBindingFragment;
import ui.contract.ViewProvider;

public abstract class HiltFragmentVariant<T extends ViewProvider> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean contextInjected;
    public final Object componentManagerLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        // Set ahead of the context check, so it stays true even if that check throws.
        super.onAttach(activity);
        Context context = componentContext;
        boolean sameContext;
        if (context != null) {
            // unwrap to the hosting activity
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // This is an identity comparison. A second attach to another Activity instance throws,
            // while the first attach always passes.
            sameContext = context == activity;
        } else {
            sameContext = true;
        }
        if (!sameContext) {
            throw new IllegalStateException("onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
        }
        initializeComponentContext();
        // Both onAttach(Activity) and onAttach(Context) may run, and this flag injects only once. The casts throw if generatedComponent() or this is
        // of an unexpected type.
        if (!injected) {
            injected = true;
            HiltModule injector = (HiltModule) generatedComponent();
            GridPhotosFragment fragment = (GridPhotosFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            HiltModule injector = (HiltModule) generatedComponent();
            GridPhotosFragment fragment = (GridPhotosFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field with a second check under the lock keeps exactly one FragmentComponentManager, even
        // when generatedComponent() is called concurrently.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory baseFactory = super.getDefaultViewModelProviderFactory();
        // The map and baseFactory are looked up again on each getDefaultViewModelProviderFactory() call rather than cached.
        // This throws NullPointerException if super.getDefaultViewModelProviderFactory() returned null, before wrapping.
        baseFactory.getClass();
        return DefaultViewModelFactories.getFragmentFactory(this, baseFactory);
    }

    public final void initializeComponentContext() {
        // Created a single time. contextInjected captures super.getContext() at that moment, and later
        // changes are ignored.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // This gives null only when the base context is null and contextInjected is false.
        // Otherwise it initializes lazily and returns the wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
