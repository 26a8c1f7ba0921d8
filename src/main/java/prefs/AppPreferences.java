/*
 * Static access to one premium flag. Every query returns false until ContextInstances.get has
 * opened preferences, and setPremium does nothing before then.
 */
package prefs;

import android.content.SharedPreferences;

/**
 * The app's preferences singleton: one SharedPreferences file (string app_preference_name), opened by
 * the first screen that needs it. The premium flag is written from the billing helper's stored purchase.
 */
public final class AppPreferences {
    public static AppPreferences instance;
    public static SharedPreferences preferences;

    public AppPreferences(int kind) {
    }

    public static boolean isPremium() {
        return preferences != null && preferences.getBoolean("is_premium_user", false);
    }

    /**
     * Ad-free and setup-complete both mirror the premium flag.
     */
    public static boolean isAdFree() {
        return isPremium();
    }

    public static boolean isSetupComplete() {
        return isPremium();
    }

    public static void setPremium(boolean premium) {
        // apply updates the in-memory values at once and writes the file in the background.
        if (preferences != null) preferences.edit().putBoolean("is_premium_user", premium).apply();
    }
}
