// Stand-in for a UMP consent SDK internal (privacy-options requirement names), reached by TaskRunnable kind 6.
package e8;

public final class a_2 {
    public static String y(int requirement) {
        return requirement == 2 ? "REQUIRED" : requirement == 1 ? "NOT_REQUIRED" : "UNKNOWN";
    }
}
