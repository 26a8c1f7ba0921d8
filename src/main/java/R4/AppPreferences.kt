package R4

/** The app's preferences file (prefs.AppPreferences.preferences) under the name the dispatch lambdas read. */
object AppPreferences {
    val sharedPreferences get() = prefs.AppPreferences.preferences
}
