package app.tracker;

import com.google.android.gms.internal.ads.kH;

/**
 * Passes breadcrumb events on to its sink.
 */
public final class Tracker {
    public kH sink;
}
