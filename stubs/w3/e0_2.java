// Stand-in for a measurement SDK internal (play-services-measurement, not served here): the level table by ordinal.
package w3;

public final class e0_2 {
    public static final int[] a = {1, 2, 3, 4, 5};
}
