// Stand-in for the measurement API of Firebase Analytics (com.google.android.gms:play-services-measurement-api, not served
// here): only the event listener type; no events are measured here.
package com.google.android.gms.measurement.api;

import android.os.Bundle;

public final class AppMeasurementSdk {
    public interface OnEventListener {
        void onEvent(String origin, String name, Bundle params, long timestampInMillis);
    }
}
