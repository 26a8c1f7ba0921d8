// Stand-in for kotlinx.serialization's SerialDescriptorImpl element tables (internal in the library); members called only.
package O7;

public class g_2 {
    public String[] e = new String[0];
    public f_2[] f = new f_2[0];
}
