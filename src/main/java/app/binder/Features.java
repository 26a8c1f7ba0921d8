/*
 * An empty Feature array, so the client requires no feature beyond the service itself.
 */
package app.binder;

import com.google.android.gms.common.Feature;

/**
 * The API features the module-install client asks of the service: none beyond the service itself.
 */
public final class Features {
    public static final Feature[] MODULE_INSTALL_FEATURES = new Feature[0];
}
