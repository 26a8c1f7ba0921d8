// Stand-in for kotlinx.serialization's buildSerialDescriptor (library not on the build path); members called only.
package app.permission;

public class P_2 {
    public static O7.f_2 a(String serialName, O7.c_2 kind, O7.f_2[] typeParameters, Object builder) {
        return new O7.f_2();
    }
}
