// Stand-in for a Google Mobile Ads SDK internal (its error log, made-up name; play-services-ads is not served here).
package adlog;

import android.util.Log;

public final class AdLog {
    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
