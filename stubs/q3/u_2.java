// Stand-in for a UMP consent SDK internal (the test-device id), reached by TaskRunnable kind 6.
package q3;

import android.app.Application;
import android.provider.Settings;

public final class u_2 {
    /** The device id that a debug setting names; here the ANDROID_ID as given. */
    public static String a(Application application) {
        return Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
