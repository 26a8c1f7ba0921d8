/*
 * Groups the single-image actions of the photo screens. Share and open-with build chooser intents,
 * while rename and add-to-album show dialogs that write through MediaStore. resolveUri turns a uri
 * into a file uri, copying the content into the cache when needed, and the remaining members
 * forward to the Java facade AppUtilsKt.
 */
package app.media

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.permission.ImageUris
import com.lordevo.smart.printer.mobile.printshare.scanner.R
import common.PathUtils
import gallery.PhotoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/** Actions of the photo screens on one image: share, rename, add to an album, open with, and their helpers. */
object AppUtils {
    fun showToast(context: Context, message: String) = AppUtilsKt.showToast(context, message)

    /** The shared events and flags of the Java facade AppUtilsKt, for callers that reach them through this object. */
    val networkConnected get() = AppUtilsKt.networkConnected

    /**
     * Reads and writes the same static flag as AppUtilsKt, so both names see one value.
     */
    var storageDeniedBefore: Boolean
        get() = AppUtilsKt.storageDeniedBefore
        set(value) { AppUtilsKt.storageDeniedBefore = value }

    fun openAppSettings(activity: Activity) = AppUtilsKt.openAppSettings(activity)

    fun openWifiSettings(activity: Activity) = activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))

    fun shareImage(context: Context, uri: Uri?) {
        if (uri == null) return
        // The read grant lets the chosen app open a content uri it has no permission of its own
        // for; the chooser has no title.
        val send = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, null))
    }

    fun openWith(context: Context, uri: Uri?) {
        if (uri == null) return
        // Works like shareImage but uses ACTION_VIEW with the uri as data, so viewer apps are
        // offered instead of share targets.
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(view, null))
    }

    /** Asks for a new display name and renames the image in MediaStore; onRenamed gets its file (null on failure) and the name. */
    fun renameImage(context: Context, uri: Uri, onRenamed: (File?, String) -> Unit) {
        val input = EditText(context)
        AlertDialog.Builder(context).setTitle(R.string.rename).setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val name = input.text.toString().trim()
                // An empty or blank name closes the dialog without touching MediaStore and without
                // calling onRenamed.
                if (name.isNotEmpty()) {
                    val values = ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, name) }
                    // Success means at least one row changed; a thrown exception counts as a
                    // failure.
                    val renamed = try { context.contentResolver.update(uri, values, null, null) > 0 } catch (e: Exception) { false }
                    // After a rename, the file is looked up again by uri, and a null path also
                    // gives null.
                    onRenamed(if (renamed) PathUtils.getPath(context, uri)?.let { File(it) } else null, name)
                }
            }
            .setNegativeButton(android.R.string.cancel, null).show()
    }

    /** Asks the media scanner to index the pictures folder again. */
    fun refreshMedia(context: Context) {
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        MediaScannerConnection.scanFile(context, arrayOf(pictures.absolutePath), null, null)
    }

    /**
     * Lets the user pick an album and copies the current image into it (on IO, tied to owner), then
     * reloads the view model's images. powerId is the caller's request code and is not used here.
     */
    fun addToAlbum(context: Context, viewModel: PhotoViewModel, owner: LifecycleOwner, powerId: Int = 3) {
        // Nothing happens when ImageUris has no current image.
        val source = ImageUris.current ?: return
        val albums = LinkedHashMap<String, String>()
        val projection = arrayOf(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DATA)
        context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null)?.use { c ->
            while (c.moveToNext()) {
                // Rows with no bucket name or no data path are skipped.
                val name = c.getString(0) ?: continue
                val folder = c.getString(1)?.let { File(it).parent } ?: continue
                // getOrPut keeps the first folder seen for each album name. Two folders with the
                // same bucket name therefore show once and map to the earlier folder.
                albums.getOrPut(name) { folder }
            }
        }
        val names = albums.keys.toTypedArray()
        // The items are the map's keys in insertion order, so which indexes names and, through it,
        // the map. With no albums, the dialog still shows, with no items.
        AlertDialog.Builder(context).setTitle(R.string.add_to_album).setItems(names) { _, which ->
            val folder = File(albums.getValue(names[which]))
            // lifecycleScope cancels the copy when owner is destroyed, and the copy itself runs on
            // the IO dispatcher.
            owner.lifecycleScope.launch(Dispatchers.IO) {
                // runCatching turns any failure into the error toast, including a failed insert or
                // a null stream; the toast and the reload then run back on the main thread.
                val copied = runCatching { copyInto(context, source, folder) }.isSuccess
                withContext(Dispatchers.Main) {
                    showToast(context, context.getString(if (copied) R.string.photo_saved else R.string.something_went_wrong))
                    viewModel.loadImages()
                }
            }
        }.show()
    }

    private fun copyInto(context: Context, source: Uri, folder: File) {
        val name = "IMG_" + System.currentTimeMillis() + ".jpg"
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= 29) {
                // RELATIVE_PATH is the folder path below the external storage root:
                // /storage/emulated/0/Pictures/Trips gives Pictures/Trips. substringAfter returns
                // the whole path when the root is not its prefix.
                put(MediaStore.MediaColumns.RELATIVE_PATH, folder.absolutePath.substringAfter(Environment.getExternalStorageDirectory().absolutePath + "/"))
            } else {
                // Before API 29, the absolute target file path is written to the DATA column
                // instead.
                put(MediaStore.MediaColumns.DATA, File(folder, name).absolutePath)
            }
        }
        val target = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: error("insert failed")
        context.contentResolver.openInputStream(source)!!.use { input ->
            context.contentResolver.openOutputStream(target)!!.use { input.copyTo(it) }
        }
    }

    /** A uri that has a file behind it: file uris as they are, content uris by their data path, else a copy in the cache. */
    fun resolveUri(context: Context, uri: Uri): Uri? {
        if (uri.scheme == "file") return uri
        // A MediaStore path is used only when that file exists; otherwise the content is copied
        // into the cache.
        PathUtils.getPath(context, uri)?.let { path -> if (File(path).exists()) return Uri.fromFile(File(path)) }
        return try {
            val copy = File(context.cacheDir, "resolved_" + System.currentTimeMillis())
            // A null input stream makes the whole call return null, and the cache copy is named by
            // timestamp. Any exception while opening or copying also gives null.
            context.contentResolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } } ?: return null
            Uri.fromFile(copy)
        } catch (e: Exception) {
            null
        }
    }
}
