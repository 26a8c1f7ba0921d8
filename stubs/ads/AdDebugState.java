// Stand-in for the Google Mobile Ads SDK's internal debug-logging state, which SystemEventReceiver case 0 resets.
package ads;

public final class AdDebugState {
    public static final Object lock = new Object();
    public static boolean isLoggingEnabled;
    public static boolean isLoggingReady;
}
