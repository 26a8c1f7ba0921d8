/*
 * getPath answers file uris from the uri alone. Other uris need a content resolver query for the
 * DATA column.
 */
package common

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/** File-system paths of image uris. */
object PathUtils {
    /** The path of a file uri, or the MediaStore data column of a content uri; null when none is known. */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        // A file uri already holds its path, so no query is made.
        if (uri.scheme == "file") return uri.path
        return try {
            // The result is null when the resolver returns no cursor, the cursor is empty, or the
            // query throws.
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
