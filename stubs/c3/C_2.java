// Stand-in for a Firebase measurement internal (argument checks), reached by TaskRunnable's last branch.
package c3;

public final class C_2 {
    public static void i(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }
}
