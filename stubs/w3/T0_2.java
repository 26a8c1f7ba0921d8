// Stand-in for a Firebase measurement internal (the measurement service client), reached by TaskRunnable's last branch.
package w3;

import android.util.Log;

import com.google.android.gms.internal.measurement.c0_2;

import java.util.ArrayList;
import java.util.List;

public class T0_2 {
    /** The remote measurement service. */
    public interface Service {
        List<?> Q3(String packageName, String key, s1_2 query) throws android.os.RemoteException;
    }

    /** Log channels; I logs errors. */
    public static class Logs {
        public final ErrorLog I = new ErrorLog();
    }

    public static class ErrorLog {
        public void e(Object packageName, Object key, Object message) {
            Log.e("Measurement", message + " " + packageName + " " + key);
        }

        public void h(String message, Object packageName, Object key, Object error) {
            Log.e("Measurement", message + " " + packageName + " " + key + " " + error);
        }
    }

    /** Receives the delivered results. */
    public static class Results {
        public void Y(c0_2 requestId, ArrayList<?> results) {
        }
    }

    /** The connected service; the stand-in never connects, so it stays null. */
    public Service G;
    private final Logs logs = new Logs();
    private final Results results = new Results();

    public Logs i() {
        return logs;
    }

    public Results z() {
        return results;
    }

    /** Re-arms the service's idle disconnect; the stand-in keeps no connection. */
    public void S() {
    }
}
