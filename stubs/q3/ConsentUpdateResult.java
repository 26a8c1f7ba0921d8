// Stand-in for a UMP consent SDK internal (the result of a consent info update), reached by TaskRunnable kind 6.
package q3;

public class ConsentUpdateResult {
    /** consent status, privacy-options requirement, form error. */
    public int x;
    public int y;
    public Object E;
}
