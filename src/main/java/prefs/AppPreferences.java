package prefs;

import android.content.SharedPreferences;

/**
 * The app's preferences: one SharedPreferences file (named by string 0x7f130033), set up once
 * and held statically; the premium flag turns the ads off.
 */
public final class AppPreferences {
    public static final String PREMIUM = "isPremium";
    public static AppPreferences instance;
    public static SharedPreferences preferences;
    public final int kind;

    public AppPreferences(int kind) {
        this.kind = kind;
    }

    public static boolean isAdFree() {
        return preferences != null && preferences.getBoolean(PREMIUM, false);
    }

    public static void setPremium(boolean premium) {
        if (preferences != null) {
            preferences.edit().putBoolean(PREMIUM, premium).apply();
        }
    }
}
