/*
 * A single stateless helper: callers pass any context to resolve and do their storage reads and
 * writes through the context it returns.
 */
package contexts;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * The device-protected storage context where the platform has one (API 24+), so values can be
 * read before the user unlocks the device; otherwise the context itself.
 */
public final class ContextResolver {
    public static Context resolve(Context context) {
        // The version check runs on each call, and below API 24 the very object passed in comes
        // back.
        return Build.VERSION.SDK_INT >= 24 ? ContextCompat.createDeviceProtectedStorageContext(context) : context;
    }
}
