// Stand-in for the Google Mobile Ads SDK's AdLoader fields as the app reads them (its context and internal loader).
package adloader;

import android.content.Context;

import adclient.EmptyAdLoader;

public final class AdLoader {
    public final Context context;
    public final EmptyAdLoader loader;

    public AdLoader(Context context, EmptyAdLoader loader) {
        this.context = context;
        this.loader = loader;
    }
}
