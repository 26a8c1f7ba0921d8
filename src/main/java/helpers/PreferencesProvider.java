/*
 * The singleton is rebuilt whenever either static is missing, but an existing SharedPreferences is
 * kept and only the instance is replaced. The preferences file name comes from a string resource,
 * and the file is opened in private mode.
 */
package helpers;

import android.content.Context;

import prefs.AppPreferences;

/** Opens the app's preferences on first use and returns the singleton. */
public final class PreferencesProvider {
    public static AppPreferences get(Context context) {
        if (AppPreferences.instance == null || AppPreferences.preferences == null) {
            AppPreferences instance = new AppPreferences(17);
            if (AppPreferences.preferences == null) {
                AppPreferences.preferences = context.getSharedPreferences(context.getString(2131951667), Context.MODE_PRIVATE);
            }
            AppPreferences.instance = instance;
        }
        return AppPreferences.instance;
    }
}
