// Stand-in for kotlinx.serialization's SerialDescriptor (library not on the build path); members called only.
package O7;

public class f_2 {
    public String a() {
        return "";
    }
}
