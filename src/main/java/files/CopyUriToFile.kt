/*
 * Every call writes to the same cache file name, so a second call overwrites the first copy. A
 * null stream becomes an IOException, and use closes both streams.
 */
package files

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException

/** Copies the content behind [uri] into one cache file (replaced on each call) and returns that file. */
fun copyUriToFile(context: Context, uri: Uri): File {
    val file = File(context.cacheDir, "opened_document.pdf")
    val input = context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")
    input.use { source -> file.outputStream().use { source.copyTo(it) } }
    return file
}
