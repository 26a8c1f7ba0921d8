package com.lordevo.smart.printer.mobile.printshare.scanner;

import K6.f_2;

import M6.b_2;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import app.di.ComponentFactory;

import app.locale.LocaleWrapper;

import app.prefs.AppPreferences;

import app.ui2.AppComponent;

/**
 * Application that owns the dependency component and routes every context it hands out through
 * LocaleWrapper.
 */
public final class MyAppClass extends Application implements b_2 {

    public boolean initialized = false;
    public final f_2 componentManager = new f_2(new ComponentFactory(this, 15));
    public final AppPreferences appPreferences = new AppPreferences(2);

    /**
     * Builds the component at most once, guarded by initialized, then runs the platform onCreate;
     * onCreate goes through here so the component exists first.
     */
    public final void initComponent() {
        if (!initialized) {
            initialized = true;
            ((AppComponent) componentManager.f()).getClass();
        }
        super.onCreate();
    }

    @Override
    public final void attachBaseContext(Context base) {
        appPreferences.getClass();
        // The attached base context is whatever LocaleWrapper.wrap returns, not the raw one.
        Context wrapped = LocaleWrapper.wrap(base);
        super.attachBaseContext(wrapped);
    }

    @Override
    public final Object f() {
        return componentManager.f();
    }

    @Override
    public final Context getApplicationContext() {
        boolean hasLocale = LocaleWrapper.hasLocale;
        Context applicationContext = super.getApplicationContext();
        // Each call wraps again, so callers never receive the unwrapped application context.
        return LocaleWrapper.wrap(applicationContext);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        appPreferences.getClass();
        LocaleWrapper.wrap(this);
    }

    @Override
    public final void onCreate() {
        initComponent();
        getApplicationContext();
    }
}
