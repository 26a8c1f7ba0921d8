// Stand-in for Google datatransport's TransportRuntime as this code reads it (its uploader field is private in the library); members called only.
package n2;

import com.google.android.datatransport.runtime.TransportContext;

public class t_2 {
    public final Uploader d = new Uploader();

    public static t_2 a() {
        return new t_2();
    }

    public static class Uploader {
        public void a(TransportContext transportContext, int attemptNumber) {
        }
    }
}
