package R4

/** The app's preferences singleton. */
typealias AppPreferences = prefs.AppPreferences
