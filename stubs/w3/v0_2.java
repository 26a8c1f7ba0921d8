// Stand-in for a measurement SDK internal (play-services-measurement, not served here): decodes a status character.
package w3;

public final class v0_2 {
    public static x0_2 f(char code) {
        return code == '1' ? x0_2.GRANTED : code == '0' ? x0_2.DENIED : x0_2.UNINITIALIZED;
    }
}
