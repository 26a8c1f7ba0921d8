package app.ui2;

import Q5.Injectable;
import Q5.Injector;
import Q5.Scoped;

import com.google.android.gms.internal.ads.kH;
import com.google.android.gms.internal.measurement.S1_2;

import app.collect.ArgList;
import app.component.Owner;
import app.marker.Marker;
import app.provider.ArgsWrapper;
import app.scope.Initializable;

public final class MainComponent implements Injectable, Injector, Scoped, Owner, Initializable, Marker {
    public final MainComponent self = this;
    public final ApplicationModule applicationModule;
    public final LazyRegistry lazyRegistry;

    public MainComponent(ApplicationModule applicationModule, LazyRegistry lazyRegistry) {
        this.applicationModule = applicationModule;
        this.lazyRegistry = lazyRegistry;
    }

    /**
     * Builds a session from two class-name keys, each mapped to TRUE, and a builder over this
     * component's module and registry.
     */
    public final S1_2 buildSession() {
        // view model class names as keys, each mapped to TRUE
        Object[] keysAndValues = new Object[4];
        keysAndValues[0] = "Q5.k";
        // The same Boolean.TRUE is reused as the value for the second key.
        Boolean enabled = (Boolean) (keysAndValues[1] = Boolean.TRUE);
        keysAndValues[2] = "k6.a";
        keysAndValues[3] = enabled;
        // The count 2 must match the number of key and value pairs in the array.
        ArgList args = ArgList.of(2, keysAndValues, null);
        ArgsWrapper wrapper = new ArgsWrapper(args);
        LazyRegistry registry = this.lazyRegistry;
        ApplicationModule module = applicationModule;
        kH builder = new kH(module, registry);
        return new S1_2(wrapper, builder);
    }
}
