/*
 * Shares one static EventRegistry that starts empty; membership in it decides exclusion.
 */
package app.analytics;

import app.collect.EventRegistry;

/**
 * Event names that are never passed on as breadcrumbs (none are registered here).
 */
public final class EventFilters {
    public static final EventRegistry excludedNames = new EventRegistry();
}
