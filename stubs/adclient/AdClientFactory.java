// Stand-in for the Google Mobile Ads SDK's internal client factory (the type of AdsInitializer.instance.factory).
package adclient;

public final class AdClientFactory {
}
