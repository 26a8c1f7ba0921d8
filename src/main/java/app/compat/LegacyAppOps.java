/*
 * Thin static wrappers over app-op calls of API 23.
 */
package app.compat;

import android.app.AppOpsManager;
import android.content.Context;

/** App-op helpers available since API 23. */
public final class LegacyAppOps {
    public static String toAppOpString(String permission) {
        // Returns null when the permission has no matching app op.
        return AppOpsManager.permissionToOp(permission);
    }

    public static <T> T getAppOpsService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }

    public static int checkOp(AppOpsManager appOps, String op, String packageName) {
        // Notes the op as used by packageName on the caller's behalf. The call does not throw, so
        // a denial comes back as a mode value.
        return appOps.noteProxyOpNoThrow(op, packageName);
    }
}
