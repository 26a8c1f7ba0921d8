// Stand-in for a UMP consent SDK internal (the request builder), reached by TaskRunnable kind 6.
package com.google.android.gms.internal.measurement;

import android.app.Activity;

public class C_2 {
    /** Describes the request for this activity; the stand-in sends none. */
    public Object g(Activity activity, r3.s_2 parameters) {
        return parameters;
    }
}
