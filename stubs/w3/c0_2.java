// Stand-in for a measurement SDK internal (play-services-measurement, not served here): a service with log channels.
package w3;

public class c0_2 extends I1.a_2 {
}
