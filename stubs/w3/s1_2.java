// Stand-in for a Firebase measurement internal (a conditional user property query), reached by TaskRunnable's last branch.
package w3;

public class s1_2 {
}
