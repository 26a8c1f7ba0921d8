package app.session2;

import android.app.Application;
import android.os.Build;
import android.util.Log;

public final class SettingsCorruptionHandler extends t7.j implements s7.l_2 {
    public static final SettingsCorruptionHandler INSTANCE = new SettingsCorruptionHandler(1);

    public SettingsCorruptionHandler(int arity) {
        super(arity);
    }

    /**
     * The process name comes from the newest API available on this device. If no name is found, it
     * stays empty and the log still reads "... in .".
     */
    @Override
    public final Object h(Object obj) {
        e0.a_2 ex = (e0.a_2) obj;
        t7.i.f(ex, "ex");
        StringBuilder sb = new StringBuilder("CorruptionException in settings DataStore in ");
        int sdk = Build.VERSION.SDK_INT;
        String processName = "";
        if (sdk >= 33) {
            String myProcessName = android.os.Process.myProcessName();
            t7.i.e(myProcessName, "myProcessName()");
            processName = myProcessName;
        } else if (sdk >= 28) {
            String applicationProcessName = Application.getProcessName();
            if (applicationProcessName != null) {
                processName = applicationProcessName;
            } else {
                String fallbackName = i3.b_2.f();
                if (fallbackName != null) {
                    processName = fallbackName;
                }
            }
        } else {
            String fallbackName2 = i3.b_2.f();
            if (fallbackName2 != null) {
                processName = fallbackName2;
            }
        }
        Log.w("SessionsSettings", sb.append(processName).append('.').toString(), ex);
        // The warning is logged with the exception before the replacement value is returned.
        return new h0.b_2(true);
    }
}
