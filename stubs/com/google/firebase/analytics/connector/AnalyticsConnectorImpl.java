// Stand-in for the Firebase Analytics connector (com.google.firebase:firebase-analytics, not served here): there is no
// analytics service, so an event is only written to the log.
package com.google.firebase.analytics.connector;

import android.os.Bundle;
import android.util.Log;

public class AnalyticsConnectorImpl implements AnalyticsConnector {
    @Override
    public void logEvent(String origin, String name, Bundle params) {
        Log.d("FA", "event " + origin + "/" + name + " " + params);
    }
}
