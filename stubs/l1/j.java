// Stand-in for a WorkManager internal (a settable future), reached by TaskRunnable kind 5.
package l1;

public class j {
    /** The result, or an a_2 once cancelled. */
    public Object x;

    public void k(Object value) {
        x = value;
    }

    public void l(Throwable error) {
        x = error;
    }
}
