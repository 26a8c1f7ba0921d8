// Stand-in for a UMP consent SDK internal (a consent error), reached by TaskRunnable kind 6.
package q3;

public class N_2 extends Exception {
    public final int code;

    public N_2(String message, int code) {
        super(message);
        this.code = code;
    }
}
