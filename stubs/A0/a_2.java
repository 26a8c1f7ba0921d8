// Stand-in for a WorkManager internal (work spec state checks), reached by TaskRunnable kind 5.
package A0;

public final class a_2 {
    /** Whether the work spec has finished; the stand-in runs no work. */
    public static boolean a(Object spec) {
        return false;
    }
}
