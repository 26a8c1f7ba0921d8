package app.ui2;

import app.component.JsonCodec;
import app.provider.Provider;

public final class ProviderFactory implements Provider {

    @Override
    public final Object get() {
        // Returns a new JsonCodec on every call. LazyRegistry caches it.
        return new JsonCodec();
    }
}
