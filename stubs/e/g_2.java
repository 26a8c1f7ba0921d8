// Stand-in for a library singleton Function0 of unknown origin (obfuscated library internal); members called only.
package e;

import kotlin.jvm.functions.Function0;

public class g_2 {
    public static final Function0 y = () -> kotlin.Unit.INSTANCE;
}
