/*
 * Decides once, at construction, whether data collection is on, and exposes the answer as an
 * immutable field. A stored preference wins. Without one, the manifest meta-data flag under the
 * same key is used, and if neither exists the result is true.
 */
package datacollection;

import contexts.ContextResolver;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class DataCollectionConfig {

    private static final String FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED =
            "firebase_data_collection_default_enabled";

    public final boolean dataCollectionEnabled;

    /**
     * The preference file name is the common prefix plus persistenceKey, so each persistence key
     * reads its own stored override.
     */
    public DataCollectionConfig(Context applicationContext, String persistenceKey) {
        applicationContext = ContextResolver.resolve(applicationContext);
        SharedPreferences prefs =
                applicationContext.getSharedPreferences(
                        "com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
        boolean dataCollectionEnabled = true;
        // This tests contains instead of relying on getBoolean's default, so a missing entry falls
        // through to the manifest instead of counting as true.
        if (prefs.contains(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED)) {
            dataCollectionEnabled =
                    prefs.getBoolean(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED, true);
        } else {
            // Falls back to the manifest meta-data flag; stays enabled when it is absent.
            try {
                // If the package lookup throws NameNotFoundException, the value stays true, the
                // same result as an absent flag.
                PackageManager packageManager = applicationContext.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo =
                            packageManager.getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo != null
                            && applicationInfo.metaData != null
                            && applicationInfo.metaData.containsKey(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED)) {
                        dataCollectionEnabled = applicationInfo.metaData.getBoolean(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED);
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        this.dataCollectionEnabled = dataCollectionEnabled;
    }
}
