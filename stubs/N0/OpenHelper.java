// Stand-in for AndroidX SQLite's framework OpenHelper (package-private in the library); members called only.
package N0;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class OpenHelper {
    public OpenHelper(Context context, String name, DBRefHolder dbRef, SupportSQLiteOpenHelper.Callback callback) {
    }

    /**
     * This ignores the flag, unlike SQLiteOpenHelper, which switches write-ahead logging.
     */
    public void setWriteAheadLoggingEnabled(boolean enabled) {
    }
}
