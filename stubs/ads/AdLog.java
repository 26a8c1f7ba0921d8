// Stand-in for the Google Mobile Ads SDK's internal logger.
package ads;

import android.util.Log;

public final class AdLog {
    public static void info(String message) {
        Log.i("Ads", message);
    }
}
