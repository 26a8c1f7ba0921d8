// Stand-in for a UMP consent SDK internal (the consent service), reached by TaskRunnable kind 6.
package m7;

public class f_2 {
}
