/*
 * Only holds the context and configuration as passed, both final and set once, and it adds no
 * logic.
 */
package client;

import android.content.Context;

import config.AppConfig;

/**
 * A client of the ad service, built from a context and the app's configuration.
 */
public final class ServiceClient {
    public final Context context;
    public final AppConfig config;

    public ServiceClient(Context context, AppConfig config) {
        this.context = context;
        this.config = config;
    }
}
