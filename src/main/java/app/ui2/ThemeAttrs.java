package app.ui2;

/**
 * Attribute ids, kept in ascending order.
 */
public abstract class ThemeAttrs {
    public static final int[] themeAttrs;

    static {
        themeAttrs = new int[] { 2130968643, 2130969539, 2130969585, 2130969690, 2130969861, 2130969952 };
    }
}
