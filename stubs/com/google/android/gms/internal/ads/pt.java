// Stand-in for a Google Mobile Ads SDK internal (a mediation adapter), reached by TaskRunnable kind 4.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.List;

public class pt {
    /** Initializes the adapter; the stand-in has no third-party adapters. */
    public void b(Context context, Q9 callback, List<?> configs) {
    }
}
