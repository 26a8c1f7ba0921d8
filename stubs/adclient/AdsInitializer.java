// Stand-in for the Google Mobile Ads SDK's internal client singleton.
package adclient;

public final class AdsInitializer {
    public static final AdsInitializer instance = new AdsInitializer();
    public final AdClientFactory factory = new AdClientFactory();
}
