// Stand-in for Firebase Crashlytics' controller (library not served here); members called only.
package z4;

public class l_2 {
    public final Reports m = new Reports();
    public final Ids e = new Ids();
    public final Signal q = new Signal();

    /** Prepares the controller for sending; the stand-in has nothing to prepare. */
    public static void a(l_2 controller) {
    }

    public void c(String sessionId, boolean force) {
    }

    /** The cached reports; the stand-in keeps none, so there is nothing to send. */
    public static class Reports {
        public void r(Object sessionId, Object settings) {
        }
    }

    public static class Ids {
        public String a;
    }

    /** Told that sending is allowed. */
    public static class Signal {
        public void d(Object value) {
        }
    }
}
