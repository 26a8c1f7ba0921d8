// Stand-in for kotlinx.serialization's SerialKind constants (library not on the build path); members called only.
package O7;

public class c_2 {
    public static final c_2 c = new c_2();
}
