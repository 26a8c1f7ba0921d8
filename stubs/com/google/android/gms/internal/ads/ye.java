// Stand-in for a Google Mobile Ads SDK internal (the precache event sink), reached by TaskRunnable kind 3.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class ye {
    /** Reports a precache event; the stand-in has no ad webview to report to. */
    public static void h(ye sink, Map<String, String> event) {
    }
}
