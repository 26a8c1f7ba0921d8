// Stand-in for a Google Mobile Ads SDK internal (its error logger), reached by TaskRunnable kind 4.
package J2;

import android.util.Log;

public final class h_2 {
    public static void g(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
