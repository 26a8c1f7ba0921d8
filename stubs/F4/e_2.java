// Stand-in for a library result-and-listener pair of unknown origin (not in the served libraries); members called only.
package F4;

public class e_2 {
    public Object a;
    public Object b;
}
