// Stand-in for AndroidX DataStore's Final state (package-private in the library); members called only.
package e0;

public class j {
    public j(Throwable finalException) {
    }
}
