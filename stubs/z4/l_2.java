// Stand-in for Firebase Crashlytics' controller (library not served here); members called only.
package z4;

public class l_2 {
    public void c(String sessionId, boolean force) {
    }
}
