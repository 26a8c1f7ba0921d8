// Stand-in for the Google Mobile Ads SDK's internal flag registry (load native ads in the background or not).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class D7_2 {
    public static final String za = "gads:native_load_in_background";

    /** Reads the flags for this context; the stand-in has none to read. */
    public static void a(Context context) {
    }
}
