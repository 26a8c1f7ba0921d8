// Stand-in for kotlinx.serialization's empty descriptor-builder lambda (library internal); members called only.
package O7;

import kotlin.jvm.functions.Function1;

public class j {
    public static final Function1 y = builder -> kotlin.Unit.INSTANCE;
}
