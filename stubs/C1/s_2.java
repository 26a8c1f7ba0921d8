// Stand-in for a UMP consent SDK internal (the success hand-over), reached by TaskRunnable kind 6.
package C1;

public final class s_2 implements Runnable {
    public final Object manager;
    public final Object listener;
    public final Object result;
    public final int kind;

    public s_2(Object manager, Object listener, Object result, int kind) {
        this.manager = manager;
        this.listener = listener;
        this.result = result;
        this.kind = kind;
    }

    /** Hands the result on; the stand-in's listeners take no success call. */
    @Override
    public void run() {
    }
}
