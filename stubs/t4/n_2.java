// Stand-in for Firebase components' OptionalProvider (library not served here); members called only.
package t4;

public class n_2 {
    public static final Object d = new Object();
    public S4.a_2 a;
    public Object b = d;
}
