// Stand-in for a WorkManager internal (the foreground processor), reached by TaskRunnable kind 5.
package b1;

public class b_2 {
    /** Moves the work to the foreground; the stand-in runs no work. */
    public void f(String workSpecId, a1.g_2 info) {
    }
}
