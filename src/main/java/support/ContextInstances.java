/*
 * Returns the shared AppPreferences. The first call opens the private preferences file (mode 0)
 * named by a string resource, and the file is not opened again while the static field stays set.
 */
package support;

import android.content.Context;

import prefs.AppPreferences;

/**
 * The app's preferences holder, set up from the context on first use (file named by string
 * 0x7f130033, as InterstitialAdManager.maybeShowAd does).
 */
public final class ContextInstances {
    public static AppPreferences get(Context context) {
        // The instance is rebuilt when either static field is missing.
        if (AppPreferences.instance == null || AppPreferences.preferences == null) {
            if (AppPreferences.preferences == null) {
                AppPreferences.preferences = context.getSharedPreferences(context.getString(2131951667), 0);
            }
            AppPreferences.instance = new AppPreferences(17);
        }
        return AppPreferences.instance;
    }
}
