// Stand-in for a Play services internal log channel (not served here): writes to the Android log at its priority.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class Ya {
    private final int priority;

    public Ya(int priority) {
        this.priority = priority;
    }

    public void g(String message) {
        Log.println(priority, "Measurement", message);
    }

    public void f(Object arg, String message) {
        g(message + ": " + arg);
    }

    public void e(Object arg1, Object arg2, String message) {
        g(message + ": " + arg1 + ", " + arg2);
    }

    public void h(String message, Object arg1, Object arg2, Object arg3) {
        g(message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }
}
