package prefs;

import android.content.SharedPreferences;

/** The app's preferences singleton: the instance, its shared preferences and the premium flag. */
public final class AppPreferences {
    public static AppPreferences instance;
    public static SharedPreferences sharedPreferences;
    public final int caseId;

    public AppPreferences(int caseId) {
        this.caseId = caseId;
    }

    public static boolean isPremium() {
        return sharedPreferences != null && sharedPreferences.getBoolean("is_premium_user", false);
    }
}
