// Stand-in for a library internal helper (obfuscated name): the 0-based ordinal of a 1-based constant.
package A;

public final class h_2 {
    public static int b(int value) {
        return value - 1;
    }
}
