// Stand-in for a Google Mobile Ads SDK internal (a query-info signal request), reached by TaskRunnable kind 2.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Xb {
    public Xb(Context context, y2.a_2 format, Object requestParcel, String adUnitId, int flags) {
    }

    /** Starts the signal request; the stand-in has no ad server, so no signals are generated. */
    public void e(R2.a_2 callback) {
    }
}
