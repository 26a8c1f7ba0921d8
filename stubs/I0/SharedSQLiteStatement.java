// Stand-in for Room's SharedSQLiteStatement internals (its query and database are protected); members called only.
package I0;

import androidx.room.RoomDatabase;

public class SharedSQLiteStatement {
    public RoomDatabase database;

    public String createQuery() {
        return "";
    }
}
