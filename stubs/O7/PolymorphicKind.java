// Stand-in for kotlinx.serialization's PolymorphicKind (library not on the build path); members called only.
package O7;

public enum PolymorphicKind {
    OPEN
}
