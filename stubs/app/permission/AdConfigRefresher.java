// Stand-in for the Google Mobile Ads SDK's internal debug-logging config refresh (SystemEventReceiver case 0).
package app.permission;

import android.content.Context;

public final class AdConfigRefresher {
    /** Re-reads the ads debug-logging setting; the stand-in keeps none, so there is nothing to read. */
    public static void refresh(Context context) {
    }
}
