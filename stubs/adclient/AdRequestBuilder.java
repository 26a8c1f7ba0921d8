// Stand-in for the Google Mobile Ads SDK's internal state of AdRequest.Builder.
package adclient;

import java.util.ArrayList;
import java.util.List;

public final class AdRequestBuilder {
    public final List<String> testDevices = new ArrayList<>();
}
