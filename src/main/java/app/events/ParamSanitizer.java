/*
 * Looks a name up in one array and returns the entry at the same index of a second array.
 */
package app.events;

/**
 * Maps an event name through two parallel name lists: a name found in pattern becomes the entry
 * at the same place in replacement (no names are listed here).
 */
public final class ParamSanitizer {
    public static final String[] pattern = new String[0];
    public static final String[] replacement = new String[0];

    /** The mapped name, or null when the name is not listed. */
    public static String sanitize(String name, String[] from, String[] to) {
        // Only the indexes both arrays share are searched, and the first match wins. With from
        // {"a","b"} and to {"x"}, "b" gives null. A null name never matches.
        for (int i = 0; i < Math.min(from.length, to.length); i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}
