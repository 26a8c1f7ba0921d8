// Stand-in for Google datatransport's Priority (library not served here); members called only.
package k2;

public enum c_2 {
    HIGHEST
}
