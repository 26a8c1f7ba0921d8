/*
 * Routes each measurement event to a listener as a Bundle with a numeric message code. The kind
 * fixed at construction picks the branch. Kind 0 passes only names in the trigger set and sends
 * code 2 with the sanitized name. Every other kind passes events that have an origin and are not
 * in the excluded set, and sends code 3 with the name, timestamp and original parameters.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import app.events.ParamSanitizer;
import app.tracker.Tracker;

/**
 * Forwards an event to one of two sinks chosen by kind. Kind 0 expects target to be an EventTriggers, and any
 * other kind expects a Tracker.
 */
public final class EventForwarder implements AppMeasurementSdk.OnEventListener {
    public final Object target;
    public final int kind;

    public EventForwarder(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle bundle, final long timestampMillis) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                EventTriggers triggers = (EventTriggers) target;
                if (triggers.triggerNames.contains(name)) {
                    Bundle bundle2 = new Bundle();
                    // Falls back to the raw name when sanitize returns null, so the "events" key
                    // holds a non-null string.
                    String sanitized = ParamSanitizer.sanitize(name, ParamSanitizer.pattern, ParamSanitizer.replacement);
                    bundle2.putString("events", sanitized != null ? sanitized : name);
                    triggers.listener.onMessageTriggered(2, bundle2);
                    return;
                }
                return;
            default:
                // Events with a null origin are dropped here, before any bundle is built.
                if (origin != null && !EventFilters.excludedNames.contains(name)) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("name", name);
                    bundle2.putLong("timestampInMillis", timestampMillis);
                    bundle2.putBundle("params", bundle);
                    ((Tracker) target).sink.onMessageTriggered(3, bundle2);
                    return;
                }
                return;
        }
    }
}
