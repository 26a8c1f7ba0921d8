// Stand-in for the Firebase Analytics connector (com.google.firebase:firebase-analytics, not served here): how other Firebase
// parts log events and hear analytics messages.
package com.google.firebase.analytics.connector;

import android.os.Bundle;

public interface AnalyticsConnector {
    void logEvent(String origin, String name, Bundle params);

    interface AnalyticsConnectorListener {
        void onMessageTriggered(int id, Bundle extras);
    }
}
