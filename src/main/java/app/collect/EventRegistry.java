/*
 * Wraps a mutable HashSet of names; contains is a plain membership test.
 */
package app.collect;

import java.util.HashSet;
import java.util.Set;

/**
 * A set of event names.
 */
public final class EventRegistry {
    public final Set<String> names = new HashSet<>();

    public boolean contains(String name) {
        return names.contains(name);
    }
}
