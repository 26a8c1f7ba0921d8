// Stand-in for Google datatransport's log tag helper (Logging.getTag, private in the library); members called only.
package app.permission;

public class S5_2 {
    /**
     * Returns the name unchanged; datatransport prefixes it with TransportRuntime.
     */
    public static String c(String name) {
        return name;
    }
}
