// Stand-in for an ML Kit document scanner internal (a scan's end status, obfuscated name).
package app.permission;

public enum X4_2 {
    CANCELLED
}
