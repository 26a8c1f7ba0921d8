// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): one value read as text,
// number or flag ("" reads as false and 0).
package com.google.firebase.remoteconfig;

/**
 * Lacks the real interface's asDouble, asByteArray and getSource.
 */
public interface FirebaseRemoteConfigValue {
    String asString();

    default long asLong() {
        String s = asString().trim();
        return s.isEmpty() ? 0L : Long.parseLong(s);
    }

    default boolean asBoolean() {
        String s = asString().trim().toLowerCase(java.util.Locale.ROOT);
        if (s.matches("1|true|t|yes|y|on")) return true;
        if (s.matches("|0|false|f|no|n|off")) return false;
        throw new IllegalArgumentException("[Value: " + s + "] cannot be converted to a boolean.");
    }
}
