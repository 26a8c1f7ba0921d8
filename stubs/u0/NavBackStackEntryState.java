// Stand-in for AndroidX Navigation's saved back-stack entry state (internal in the library); members called only.
package u0;

public class NavBackStackEntryState {
}
