// Stand-in for Firebase Sessions' settings data source (library not served here); members called only.
package app.session2;

public class SessionSource {
    public SessionSource(e0.StorageSource storage) {
    }
}
