// Stand-in for a UMP consent SDK internal (a consent form), reached by TaskRunnable kind 6.
package q3;

public class l_2 {
}
