/*
 * Keeps an application-wide dependency component and passes every context through a locale helper
 * delegate. attachBaseContext installs the delegate's wrapped context, getApplicationContext
 * returns the delegate's view of the real one, and configuration changes reach the delegate after
 * the platform handles them. onCreate goes through initComponent, which fetches the generated
 * component once and then runs the platform onCreate.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner;

import com.zeugmasolutions.localehelper.LocaleHelperApplicationDelegate;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import app.di.ComponentFactory;

import app.ui2.AppInjector;

/**
 * Application that owns the dependency component and routes every context it hands out through
 * the locale helper.
 */
public final class MyAppClass extends Application implements GeneratedComponentManager<Object> {

    /**
     * Set before the component is fetched, so a second initComponent call skips the fetch.
     */
    public boolean initialized = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentFactory(this, 15));
    public final LocaleHelperApplicationDelegate localeDelegate = new LocaleHelperApplicationDelegate();

    /**
     * The platform onCreate is called from here, not from onCreate, and it runs on every call;
     * only the component fetch is guarded by the flag.
     */
    public final void initComponent() {
        if (!initialized) {
            initialized = true;
            ((AppInjector) componentManager.generatedComponent()).getClass();
        }
        super.onCreate();
    }

    @Override
    public final void attachBaseContext(Context base) {
        localeDelegate.getClass();
        // The attached base context is the one the locale helper returns, not the raw one.
        Context wrapped = localeDelegate.attachBaseContext(base);
        super.attachBaseContext(wrapped);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getApplicationContext() {
        Context applicationContext = super.getApplicationContext();
        // Callers never get the raw application context; the delegate derives the returned one
        // from it.
        return localeDelegate.getApplicationContext(applicationContext);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // The platform updates its state first, then the delegate gets this application and
        // reapplies its locale to it.
        super.onConfigurationChanged(newConfig);
        localeDelegate.getClass();
        localeDelegate.onConfigurationChanged(this);
    }

    @Override
    public final void onCreate() {
        initComponent();
        // The result is dropped; the call still goes through the overridden getApplicationContext
        // and so through the locale delegate.
        getApplicationContext();
    }
}
