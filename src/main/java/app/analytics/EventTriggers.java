package app.analytics;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.HashSet;

/**
 * The analytics events that trigger in-app messages (x) and the listener told of them (y).
 */
public final class EventTriggers {
    public final HashSet<String> x = new HashSet<>();
    public AnalyticsConnector.AnalyticsConnectorListener y;
}
