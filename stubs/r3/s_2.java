// Stand-in for a UMP consent SDK internal (the consent request parameters), reached by TaskRunnable kind 6.
package r3;

public class s_2 {
}
