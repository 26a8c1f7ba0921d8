// Stand-in for a Google Mobile Ads SDK internal (the SDK's context holder), reached by TaskRunnable kind 4.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class Im {
    /** The current activity context, if any. */
    public Reference<Context> g = new WeakReference<>(null);
    /** The application context. */
    public Context f;
}
