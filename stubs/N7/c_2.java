// Stand-in for kotlinx.serialization's PolymorphicSerializer base class field (internal view); members called only.
package N7;

public class c_2 {
    public Object b;
}
