// Stand-in for an AndroidX Fragment internal (the fragment manager's started intent senders and store, obfuscated name).
package n0;

import java.util.ArrayDeque;

public class H_2 {
    public final ArrayDeque D = new ArrayDeque();
    public final h1.g_2 c = new h1.g_2();

    /** Runs the pending actions; the stand-in queues none. */
    public void N() {
    }
}
