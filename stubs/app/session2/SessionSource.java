// Stand-in for Firebase Sessions' settings data source (firebase-sessions, which is not on the build path); members called only.
package app.session2;

public class SessionSource {
    public SessionSource(e0.StorageSource storage) {
    }
}
