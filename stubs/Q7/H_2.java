// Stand-in for kotlinx.serialization's String serializer descriptor (internal in the library); members called only.
package Q7;

public class H_2 {
    public static final O7.f_2 b = new O7.f_2();
}
