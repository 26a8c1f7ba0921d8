// Stand-in for Room's transaction executor step (package-private in the library); members called only.
package I0;

public class v_2 {
    public void a() {
    }
}
