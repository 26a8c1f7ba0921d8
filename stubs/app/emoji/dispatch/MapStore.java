// Stand-in for Firebase Crashlytics' metadata file store (library not served here); members called only.
package app.emoji.dispatch;

import java.util.Map;

public class MapStore {
    public void write(String key, Map map, boolean internal) {
    }
}
