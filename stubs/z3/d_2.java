// Stand-in for a Play services tasks internal (a listener told of a result, obfuscated name).
package z3;

public interface d_2 {
    void d(Object result);
}
