/*
 * Decides whether the running app holds a permission in two stages: a runtime check for its own
 * pid and uid, then, when LegacyAppOps maps the permission to an app-op string, an app-op check.
 * The package name comes from the context or, if that is null, from the package manager's list for
 * the uid. On Android Q and later the op check goes through checkOpModern and AppOpsApi29; on
 * older releases it goes through LegacyAppOps alone. The caller gets 0, -1 or -2 and never the raw
 * op mode.
 */
package app.permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;

import java.util.Objects;

import app.compat.AppOpsApi29;
import app.compat.LegacyAppOps;

public abstract class PermissionHelper {

    // Returns 0 when granted, -1 when the permission is denied and -2 when the app op denies it.
    public static int checkAppOpPermission(Context context, String permission) {
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        int permissionCheck = context.checkPermission(permission, pid, uid);
        // A denied runtime permission returns before any app-op lookup, so an op is only consulted
        // for a permission that is already granted.
        if (permissionCheck == PackageManager.PERMISSION_DENIED) {
            return -1;
        }
        String op = LegacyAppOps.toAppOpString(permission);
        if (op == null) {
            // A permission with no app-op counterpart is decided by the runtime check alone.
            return 0;
        }
        if (packageName == null) {
            String[] packages = context.getPackageManager().getPackagesForUid(uid);
            if (packages == null || packages.length <= 0) {
                return -1;
            }
            // When several packages share the uid, only the first one listed is checked.
            packageName = packages[0];
        }
        int opCheck = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? checkOpModern(context, op, uid, packageName)
                : checkOpLegacy(context, op, packageName);
        // Any mode other than MODE_ALLOWED, for example MODE_IGNORED, becomes -2.
        return opCheck == AppOpsManager.MODE_ALLOWED ? 0 : -2;
    }

    private static int checkOpLegacy(Context context, String op, String packageName) {
        final AppOpsManager appOpsService = LegacyAppOps.getAppOpsService(context, AppOpsManager.class);
        return LegacyAppOps.checkOp(appOpsService, op, packageName);
    }

    private static int checkOpModern(Context context, String op, int uid, String packageName) {
        final int callingUid = android.os.Process.myUid();
        final String callingPackage = context.getPackageName();

        // The checkOpApi29 path is taken only when both the uid and the package match this app;
        // any other pair is checked through LegacyAppOps.
        if (callingUid == uid && Objects.equals(callingPackage, packageName)) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? checkOpApi29(context, op, packageName)
                    : LegacyAppOps.checkOp(LegacyAppOps.getAppOpsService(context, AppOpsManager.class), op, packageName);
        } else {
            return LegacyAppOps.checkOp(LegacyAppOps.getAppOpsService(context, AppOpsManager.class), op, packageName);
        }
    }

    private static int checkOpApi29(Context context, String op, String packageName) {
        final AppOpsManager manager = AppOpsApi29.getAppOpsManager(context);
        // The op is checked first for the binder caller's uid with the given package, and only if
        // that allows it, again for this process's uid and its op package name. Both checks must
        // allow it for MODE_ALLOWED to come back; otherwise the first check's mode is returned.
        int originalOpCheck = checkOpRaw(manager, op, packageName);
        if (originalOpCheck == AppOpsManager.MODE_ALLOWED) {
            return AppOpsApi29.checkOpApi29(manager, op, android.os.Process.myUid(), AppOpsApi29.getOpPackageName(context));
        }
        return originalOpCheck;
    }

    /**
     * Checks the op for the uid of the current binder caller.
     */
    private static int checkOpRaw(AppOpsManager manager, String op, String packageName) {
        // Outside an incoming binder call, Binder.getCallingUid returns this process's own uid.
        return AppOpsApi29.checkOpApi29(manager, op, Binder.getCallingUid(), packageName);
    }

}
