// Stand-in for a Lottie internal (the drawable's async update mode, obfuscated name; not in the Lottie version on the build path).
package o1;

public enum a_2 {
    AUTOMATIC, ENABLED, DISABLED
}
