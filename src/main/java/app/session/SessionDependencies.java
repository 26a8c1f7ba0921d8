/*
 * Collects the subscribers of registered dependencies into a new map, keeping the names in the
 * LinkedHashMap's insertion order.
 */
package app.session;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * The session subscribers by name, each held in a Dependency until its subscriber registers.
 */
public final class SessionDependencies {
    public final Map<Object, Dependency> dependencies = new LinkedHashMap<>();

    /** The subscribers registered so far, by name; names still waiting are left out. */
    public Object getSubscribers(Continuation continuation) {
        // The continuation is not used: the map is returned at once, with no suspension, and a
        // suspend caller receives it as the result.
        Map<Object, Object> subscribers = new LinkedHashMap<>();
        for (Map.Entry<Object, Dependency> entry : dependencies.entrySet()) {
            if (entry.getValue().subscriber != null) {
                subscribers.put(entry.getKey(), entry.getValue().subscriber);
            }
        }
        return subscribers;
    }
}
