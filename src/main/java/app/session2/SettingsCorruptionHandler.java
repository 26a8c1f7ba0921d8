/*
 * Handles a corrupted settings DataStore. It logs a warning that names the current process and
 * returns empty Preferences, which is the value offered in place of the corrupt data.
 */
package app.session2;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.PreferencesFactory;

import com.google.android.gms.common.util.ProcessUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingsCorruptionHandler extends Lambda implements Function1 {
    public static final SettingsCorruptionHandler INSTANCE = new SettingsCorruptionHandler(1);

    public SettingsCorruptionHandler(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        CorruptionException ex = (CorruptionException) obj;
        Intrinsics.checkNotNullParameter(ex, "ex");
        StringBuilder sb = new StringBuilder("CorruptionException in settings DataStore in ");
        int sdk = Build.VERSION.SDK_INT;
        String processName = "";
        // The process name comes from Process.myProcessName on API 33 and later. On API 28 to 32
        // it comes from Application.getProcessName, falling back to ProcessUtils. Older versions
        // use ProcessUtils only. If every source gives null, the name is empty and the message
        // ends with "in .".
        if (sdk >= 33) {
            String myProcessName = android.os.Process.myProcessName();
            Intrinsics.checkNotNullExpressionValue(myProcessName, "myProcessName()");
            processName = myProcessName;
        } else if (sdk >= 28) {
            String applicationProcessName = Application.getProcessName();
            if (applicationProcessName != null) {
                processName = applicationProcessName;
            } else {
                String fallbackName = ProcessUtils.getMyProcessName();
                if (fallbackName != null) {
                    processName = fallbackName;
                }
            }
        } else {
            String fallbackName2 = ProcessUtils.getMyProcessName();
            if (fallbackName2 != null) {
                processName = fallbackName2;
            }
        }
        Log.w("SessionsSettings", sb.append(processName).append('.').toString(), ex);
        // A new empty Preferences is created on each call, so no settings from the corrupt file
        // carry over.
        return PreferencesFactory.createEmpty();
    }
}
