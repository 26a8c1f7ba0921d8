// Stand-in for kotlinx.serialization's ClassSerialDescriptorBuilder (library not on the build path); members called only.
package O7;

public class a_2 {
    public static void a(a_2 builder, String elementName, Object descriptor) {
    }
}
