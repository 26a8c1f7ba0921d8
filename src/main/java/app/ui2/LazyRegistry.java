package app.ui2;

import dagger.hilt.internal.GeneratedComponent;
import app.scope.Cached;
import app.scope.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Holds the application module and a caching provider for the JsonCodec.
 */
public final class LazyRegistry implements Cached, Lazy, GeneratedComponent {
    public final LazyRegistry self = this;
    public final ApplicationModule applicationModule;
    public final Provider provider;

    public LazyRegistry(ApplicationModule applicationModule) {
        this.applicationModule = applicationModule;
        // A fresh ProviderFactory is never a DoubleCheck, so the wrap below always runs.
        Provider provider = new ProviderFactory();
        // wrap once so the value is created on first use only
        if (!(provider instanceof DoubleCheck)) {
            provider = DoubleCheck.provider(provider);
        }
        this.provider = provider;
    }
}
