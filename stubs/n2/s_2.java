// Stand-in for Google datatransport's TransportImpl (library not served here); members called only.
package n2;

public class s_2 {
    public Context a;

    public static class Context {
        public Object b(k2.c_2 priority) {
            return null;
        }
    }
}
