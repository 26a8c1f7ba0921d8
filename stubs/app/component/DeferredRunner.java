// Stand-in for a library runnable holder of unknown origin (not in the served libraries); members called only.
package app.component;

public class DeferredRunner {
    public Runnable pendingRunnable;
}
