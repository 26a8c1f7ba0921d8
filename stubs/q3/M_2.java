// Stand-in for a UMP consent SDK internal (its background executor holder), reached by TaskRunnable kind 6.
package q3;

import java.util.concurrent.Executor;

public class M_2 {
    public Executor a;
}
