// Stand-in for an internal type of the measurement SDK (com.google.android.gms:play-services-measurement, not served here): handles the answer to a network request.
package w3;

import java.util.Map;

public interface p1_2 {
    void I(String url, int status, Throwable error, byte[] response, Map headers);
}
