/*
 * Builds a new ServiceClient each time h is called, from the current results of the two stored
 * sources cast to Context and AppConfig.
 */
package provider;

import android.content.Context;

import client.ServiceClient;
import config.AppConfig;

import com.google.android.gms.internal.ads.Bf;
import com.google.android.gms.internal.ads.tf;
import com.google.android.gms.internal.ads.uF;
import com.google.android.gms.internal.ads.yF;

public final class ServiceProvider implements uF {
    public final yF contextProvider;
    public final yF configProvider;

    public ServiceProvider(tf contextSource, Bf configSource) {
        this.contextProvider = contextSource;
        this.configProvider = configSource;
    }

    @Override
    public final Object h() {
        // Both sources are read on every call, so nothing is cached; a result of the wrong type
        // fails its cast with ClassCastException.
        return new ServiceClient(
                (Context) this.contextProvider.h(),
                (AppConfig) this.configProvider.h());
    }
}
