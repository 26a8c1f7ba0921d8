// Stand-in for a library pending task of unknown origin (not in the served libraries); members called only.
package app.work;

public class PendingWork {
    public void perform() {
    }
}
