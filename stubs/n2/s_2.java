// Stand-in for Google datatransport's TransportImpl (package-private in the library); members called only.
package n2;

import com.google.android.datatransport.Priority;

public class s_2 {
    public Context a;

    public static class Context {
        public Object b(Priority priority) {
            return null;
        }
    }
}
