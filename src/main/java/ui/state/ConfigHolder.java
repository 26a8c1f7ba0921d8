package ui.state;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Glide's load path cache: cache holds the load paths found so far, keyRef the key object reused
 * for lookups, and NO_PATHS_SIGNAL stands for a type set that has no load path.
 */
public final class ConfigHolder {
    /**
     * Shared default with a single item at priority 0; every type slot is Object.class.
     */
    public static final LoadPath NO_PATHS_SIGNAL = new LoadPath(
        Object.class,
        Object.class,
        Object.class,
        Collections.singletonList(
            new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), UnitTranscoder.get(), null)
        ),
        null
    );

    public final ArrayMap cache = new ArrayMap();
    /**
     * Holds null until something is set.
     */
    public final AtomicReference keyRef = new AtomicReference<>();
}
