// Stand-in for AndroidX SQLite's framework open helper (package-private in the library); members called only.
package N0;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class FrameworkSQLiteOpenHelper {
    public String name;
    public SupportSQLiteOpenHelper.Callback callback;
    public Context context;
    public boolean useNoBackupDirectory;
    public boolean writeAheadLoggingEnabled;
}
