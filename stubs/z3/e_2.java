// Stand-in for a Play services tasks internal (a listener told of a failure, obfuscated name).
package z3;

public interface e_2 {
    void t(Exception exception);
}
