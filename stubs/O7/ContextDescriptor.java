// Stand-in for kotlinx.serialization's ContextDescriptor (internal in the library); members called only.
package O7;

import kotlin.reflect.KClass;

public class ContextDescriptor {
    public ContextDescriptor(Object original, KClass kClass) {
    }
}
