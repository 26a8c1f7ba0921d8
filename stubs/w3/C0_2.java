// Stand-in for an internal type of the measurement SDK (com.google.android.gms:play-services-measurement, not served here): logs an event (origin, name, params, flags, time).
package w3;

import android.os.Bundle;

public interface C0_2 {
    void N(String origin, String name, Bundle params, boolean flag1, boolean flag2, long timeMillis);
}
