/*
 * Groups a mutable set of trigger event names with the analytics connector listener to notify; the
 * set starts empty and the listener null.
 */
package app.analytics;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.HashSet;

/**
 * The analytics events that trigger in-app messages (triggerNames) and the listener told of them (listener).
 */
public final class EventTriggers {
    public final HashSet<String> triggerNames = new HashSet<>();
    public AnalyticsConnector.AnalyticsConnectorListener listener;
}
