// Stand-in for Firebase Crashlytics' user metadata (library not served here); members called only.
package app.metadata;

public class KeyedCallback {
    public Object store;
    public Object key;
}
