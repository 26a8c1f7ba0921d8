// Stand-in for Firebase Crashlytics' custom-keys map (library not served here); members called only.
package app.emoji.dispatch;

import java.util.Map;

public class ContextHolder {
    public Map map;
}
