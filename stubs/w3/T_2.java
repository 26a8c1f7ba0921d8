// Stand-in for an internal type of the measurement SDK (com.google.android.gms:play-services-measurement, not served here): told of an event to log.
package w3;

import android.os.Bundle;

public interface T_2 {
    void f(String origin, String name, Bundle params);
}
