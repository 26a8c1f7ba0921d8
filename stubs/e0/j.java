// Stand-in for AndroidX DataStore's Final state (library not on the build path); members called only.
package e0;

public class j {
    public j(Throwable finalException) {
    }
}
