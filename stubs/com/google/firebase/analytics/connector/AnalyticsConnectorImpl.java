// Stand-in for the Firebase Analytics connector's implementation (in com.google.android.gms:play-services-measurement-api,
// which is not on the build path): there is no analytics service, so an event is only written to the log and there are no
// user properties.
package com.google.firebase.analytics.connector;

import android.os.Bundle;
import android.util.Log;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AnalyticsConnectorImpl implements AnalyticsConnector {
    @Override
    public void logEvent(String origin, String name, Bundle params) {
        // Only writes to logcat; the real connector hands the event to Analytics.
        Log.d("FA", "event " + origin + "/" + name + " " + params);
    }

    @Override
    public void setUserProperty(String origin, String name, Object value) {
    }

    @Override
    public Map<String, Object> getUserProperties(boolean includeInternal) {
        return Collections.emptyMap();
    }

    @Override
    public AnalyticsConnectorHandle registerAnalyticsConnectorListener(String origin, AnalyticsConnectorListener listener) {
        return null;
    }

    @Override
    public void setConditionalUserProperty(ConditionalUserProperty property) {
    }

    @Override
    public void clearConditionalUserProperty(String userPropertyName, String clearEventName, Bundle clearEventParams) {
    }

    @Override
    public List<ConditionalUserProperty> getConditionalUserProperties(String origin, String propertyNamePrefix) {
        return Collections.emptyList();
    }

    @Override
    public int getMaxUserProperties(String origin) {
        return 0;
    }
}
