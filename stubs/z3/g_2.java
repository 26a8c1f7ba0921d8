// Stand-in for a Play services tasks internal (a continuation that turns a result into a task, obfuscated name).
package z3;

public interface g_2 {
    o_2 o(Object result);
}
