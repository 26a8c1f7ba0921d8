package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.h0_2;

import com.google.android.gms.internal.ads.kH;
import com.google.android.gms.internal.measurement.S1_2;

import java.util.Map;

import app.ui2.ComponentHolder;

import app.permission.q_2;

import ui.BaseBindingFragment;

public abstract class HiltFragmentVariant<T extends W0.a_2> extends BaseBindingFragment<T> implements M6.b_2 {
    public K6.h_2 componentContext;
    public boolean contextInjected;
    public final Object componentManagerLock = new Object();
    public volatile K6.f_2 componentManager;
    public boolean injected = false;

    @Override
    public final void M(Activity activity) {
        // Set ahead of the context check, so it stays true even if that check throws.
        g0 = true;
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
        // Both M and N may run, and this flag injects only once. The casts throw if f() or this is
        // of an unexpected type.
        if (!injected) {
            injected = true;
            HiltFragmentVariantInjector injector = (HiltFragmentVariantInjector) f();
            InjectedFragmentVariant fragment = (InjectedFragmentVariant) this;
            injector.getClass();
        }
    }

    @Override
    public final void N(Context context) {
        super.N(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            HiltFragmentVariantInjector injector = (HiltFragmentVariantInjector) f();
            InjectedFragmentVariant fragment = (InjectedFragmentVariant) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater U(Bundle bundle) {
        LayoutInflater inflater = super.U(bundle);
        return inflater.cloneInContext(new K6.h_2(inflater, this));
    }

    @Override
    public final Object f() {
        // The volatile field with a second check under the lock keeps exactly one K6.f_2, even
        // when f() is called concurrently.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new K6.f_2(this);
                }
            }
        }
        return componentManager.f();
    }

    @Override
    public final h0_2 h() {
        h0_2 baseFactory = super.h();
        // The map and kH are looked up again on each h() call rather than cached.
        J6.b_2 entryPoint = (J6.b_2) m4.b_2.a(this, J6.b_2.class);
        S1_2 viewModelComponentBuilder = ((ComponentHolder) entryPoint)
                .stateHolderComponent.viewModelFactories();
        // This throws NullPointerException if super.h() returned null, before wrapping.
        baseFactory.getClass();
        return new J6.f_2(
                (Map) viewModelComponentBuilder.x,
                baseFactory,
                (kH) viewModelComponentBuilder.y);
    }

    public final void initializeComponentContext() {
        // Created a single time. contextInjected captures super.z() at that moment, and later
        // changes are ignored.
        if (componentContext == null) {
            componentContext = new K6.h_2(super.z(), this);
            contextInjected = q_2.a(super.z());
        }
    }

    @Override
    public final Context z() {
        // This gives null only when the base context is null and contextInjected is false.
        // Otherwise it initializes lazily and returns the wrapper.
        if (super.z() == null && !contextInjected) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
