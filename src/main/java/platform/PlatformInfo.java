/*
 * Reads Build.VERSION.SDK_INT by reflection once, when the class loads, so the code also runs on a
 * plain JVM; any failure gives null.
 */
package platform;

/**
 * The Android SDK level the code runs on, or null where android.os.Build is absent.
 */
public final class PlatformInfo {
    public static final Integer sdkVersion = read();

    private static Integer read() {
        try {
            return Class.forName("android.os.Build$VERSION").getField("SDK_INT").getInt(null);
        } catch (Throwable absent) {
            return null;
        }
    }
}
