// Stand-in for the Google Mobile Ads SDK's internal flag values: no flag is switched on here.
package adclient;

import com.google.android.gms.internal.ads.D7_2;

import java.util.HashMap;
import java.util.Map;

public final class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();
    public final Map<String, Object> flags = new HashMap<>();

    private AdsSettings() {
        flags.put(D7_2.za, Boolean.FALSE);
    }
}
