// Stand-in for a Google Mobile Ads SDK internal (a mediation adapter's initialization callback), reached by TaskRunnable kind 4.
package com.google.android.gms.internal.ads;

public class Q9 {
    /** The adapter initialized; the stand-in tracks no adapters. */
    public void c() {
    }

    /** The adapter failed to initialize with message; the stand-in tracks no adapters. */
    public void G(String message) {
    }
}
