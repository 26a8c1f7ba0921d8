// Stand-in for AndroidX DataStore's SingleProcessDataStore internals (its active-file set, lock and state flow are private in the library); members called only.
package e0;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class H_2 {
    public static final Set L = new HashSet();
    public static final Object M = new Object();
    public final Flow I = new Flow();

    public File b() {
        return new File("");
    }

    public static class Flow {
        public void g(Object value) {
        }
    }
}
