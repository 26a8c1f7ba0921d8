/*
 * checkNotNull returns its argument or throws NullPointerException. equal delegates to
 * Objects.equals, so two nulls count as equal.
 */
package app.common;

import java.util.Objects;

/**
 * Argument checks and null-safe equality.
 */
public final class Checks {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
