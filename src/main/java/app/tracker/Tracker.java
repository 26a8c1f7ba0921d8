/*
 * Only a public, mutable analytics connector listener field, which callers set and read.
 */
package app.tracker;

import com.google.firebase.analytics.connector.AnalyticsConnector;

/**
 * Passes breadcrumb events on to its sink.
 */
public final class Tracker {
    public AnalyticsConnector.AnalyticsConnectorListener sink;
}
