// Stand-in for kotlinx.serialization's buildSerialDescriptor (library not on the build path); members called only.
package app.permission;

public class DescriptorFactory {
    /**
     * Always null here; kotlinx.serialization builds a descriptor.
     */
    public static Object create(String serialName, Object kind, Object[] typeParameters, Object builder) {
        return null;
    }
}
