// Stand-in for kotlinx.serialization's PluginGeneratedSerialDescriptor (internal in the library); members called only.
package Q7;

public class A_2 {
    public String[] e = new String[0];

    public O7.f_2 f(int index) {
        return new O7.f_2();
    }
}
