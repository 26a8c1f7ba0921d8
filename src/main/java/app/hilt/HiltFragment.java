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

public abstract class HiltFragment<T extends W0.a_2> extends BaseBindingFragment<T> implements M6.b_2 {
    public K6.h_2 componentContext;
    public boolean contextInjected;
    public final Object componentManagerLock = new Object();
    public volatile K6.f_2 componentManager;
    public boolean injected = false;

    @Override
    public final void M(Activity activity) {
        // g0 is set before the context check, so it stays true even when that check throws.
        this.g0 = true;
        Context context = this.componentContext;
        boolean sameContext;
        if (context != null) {
            // unwrap to the hosting activity
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // This compares identity. Re-attaching to a different Activity instance throws, while
            // a first attach with no stored context always passes.
            sameContext = context == activity;
        } else {
            sameContext = true;
        }
        if (!sameContext) {
            throw new IllegalStateException("onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
        }
        initializeComponentContext();
        // M and N can both run, and this flag makes the injection block run only once. The casts
        // fail fast if f() or this has the wrong type.
        if (!this.injected) {
            this.injected = true;
            HiltFragmentInjector injector = (HiltFragmentInjector) f();
            InjectedFragment fragment = (InjectedFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void N(Context context) {
        super.N(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            HiltFragmentInjector injector = (HiltFragmentInjector) f();
            InjectedFragment fragment = (InjectedFragment) this;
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
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the second check inside the lock keeps concurrent callers to one K6.f_2.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new K6.f_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public final h0_2 h() {
        h0_2 baseFactory = super.h();
        // The map and kH are fetched anew on every h() call. Nothing is cached.
        J6.b_2 entryPoint = (J6.b_2) m4.b_2.a(this, J6.b_2.class);
        S1_2 viewModelComponentBuilder = ((ComponentHolder) entryPoint)
                .stateHolderComponent.viewModelFactories();
        // getClass() throws NullPointerException here if super.h() returned null, before anything
        // is wrapped.
        baseFactory.getClass();
        return new J6.f_2(
                (Map) viewModelComponentBuilder.x,
                baseFactory,
                (kH) viewModelComponentBuilder.y);
    }

    public final void initializeComponentContext() {
        // Built once only. Later changes to super.z() aren't picked up, and contextInjected
        // reflects super.z() at that same moment.
        if (this.componentContext == null) {
            this.componentContext = new K6.h_2(super.z(), this);
            this.contextInjected = q_2.a(super.z());
        }
    }

    @Override
    public final Context z() {
        // This returns null only while there is no base context and contextInjected is false.
        // Otherwise the call creates the wrapper if needed and returns it.
        if (super.z() == null && !this.contextInjected) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }
}
