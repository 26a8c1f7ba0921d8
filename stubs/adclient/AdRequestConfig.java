// Stand-in for the Google Mobile Ads SDK's internal built request (AdRequest.Builder.build()).
package adclient;

public final class AdRequestConfig {
    final AdRequestBuilder builder;

    public AdRequestConfig(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
