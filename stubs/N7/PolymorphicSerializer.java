// Stand-in for kotlinx.serialization's polymorphic serializer as this merged code reads it (internal members); members called only.
package N7;

public class PolymorphicSerializer<T> {
    public Object baseClass;
}
