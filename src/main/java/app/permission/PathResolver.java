/*
 * Turns a uri into a file path by scheme: a file uri gives its own path, a content uri is queried
 * for MediaStore's DATA column, and any other scheme gives null.
 */
package app.permission;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** File-system path of a file: Uri or of a content: Uri that MediaStore knows; null otherwise. */
public final class PathResolver {
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            // try-with-resources closes the cursor, and a null cursor is allowed and simply not
            // closed.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    // A provider without a DATA column gives -1 here, and so the method returns
                    // null.
                    if (column >= 0) {
                        return cursor.getString(column);
                    }
                }
            } catch (RuntimeException e) {
                // Query failures such as a SecurityException are printed and end in null.
                e.printStackTrace();
            }
        }
        return null;
    }
}
