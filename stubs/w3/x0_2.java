// Stand-in for a measurement SDK internal (play-services-measurement, not served here): a consent status.
package w3;

public enum x0_2 {
    UNINITIALIZED, DENIED, GRANTED
}
