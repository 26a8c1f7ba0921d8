package app.ui2;

import app.marker.Marker;
import app.provider.CachingProvider;
import app.provider.Provider;
import app.scope.Cached;
import app.scope.Lazy;

/**
 * Holds the application module and a caching provider for the JsonCodec.
 */
public final class LazyRegistry implements Cached, Lazy, Marker {
    public final LazyRegistry self = this;
    public final ApplicationModule applicationModule;
    public final Provider provider;

    public LazyRegistry(ApplicationModule applicationModule) {
        this.applicationModule = applicationModule;
        // A fresh ProviderFactory is never a CachingProvider, so the wrap below always runs.
        Provider provider = new ProviderFactory();
        // wrap once so the value is created on first use only
        if (!(provider instanceof CachingProvider)) {
            CachingProvider cachingProvider = new CachingProvider();
            cachingProvider.instance = CachingProvider.UNINITIALIZED;
            cachingProvider.provider = provider;
            provider = cachingProvider;
        }
        this.provider = provider;
    }
}
