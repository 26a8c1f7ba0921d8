package ui.state;

import config.ConfigItem;
import config.ConfigSpec;
import priority.ConfigPriority;
import registry.ListenerRegistry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ConfigHolder {
    /**
     * Shared default with a single item at priority 0; every type slot is Object.class.
     */
    public static final ConfigSpec DEFAULT = new ConfigSpec(
        Object.class,
        Object.class,
        Object.class,
        Collections.singletonList(
            new ConfigItem(Object.class, Object.class, Object.class, Collections.emptyList(), new ConfigPriority(0), null)
        ),
        null
    );

    public final ListenerRegistry listeners = new ListenerRegistry();
    /**
     * Holds null until something is set.
     */
    public final AtomicReference pending = new AtomicReference<>();
}
