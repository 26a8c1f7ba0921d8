// Stand-in for AndroidX Core's recreate lifecycle check (package-private in the library); members called only.
package app.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Ignores its activity and every callback, unlike AndroidX Core's check, which records that
 * activity's lifecycle events.
 */
public class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    public ActivityLifecycleCallback(Activity activity) {
    }

    public void onActivityCreated(Activity activity, Bundle state) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
