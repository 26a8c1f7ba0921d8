/*
 * Thin wrappers over AppOpsManager and Context calls that exist from API 29 on.
 */
package app.compat;

import android.app.AppOpsManager;
import android.content.Context;

/** App-op helpers of API 29. */
public final class AppOpsApi29 {
    public static AppOpsManager getAppOpsManager(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    public static int checkOpApi29(AppOpsManager appOps, String op, int uid, String packageName) {
        // A missing manager reads as MODE_IGNORED, so callers get a not-allowed mode instead of an
        // exception.
        return appOps == null ? AppOpsManager.MODE_IGNORED : appOps.checkOpNoThrow(op, uid, packageName);
    }

    public static String getOpPackageName(Context context) {
        return context.getOpPackageName();
    }
}
