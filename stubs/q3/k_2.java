// Stand-in for a UMP consent SDK internal (the consent form holder), reached by TaskRunnable kind 6.
package q3;

import java.util.concurrent.atomic.AtomicReference;

public class k_2 {
    public final AtomicReference<Object> b = new AtomicReference<>();
}
