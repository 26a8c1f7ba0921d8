// Stand-in for a Play services tasks internal (a task: done flag and result, obfuscated name); members called only.
package z3;

public class o_2 {
    public boolean done;
    public Object result;

    /** Completes the task without a result. */
    public void n() {
        done = true;
    }
}
