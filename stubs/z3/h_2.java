// Stand-in for a Play services tasks internal (a task source holding its task, obfuscated name).
package z3;

public class h_2 {
    public final o_2 a = new o_2();
}
