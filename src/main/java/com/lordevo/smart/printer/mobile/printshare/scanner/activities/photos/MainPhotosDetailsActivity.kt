/*
 * onCreate reads the uri extra and queries the content resolver for display name, date added and
 * size, filling each text view it can. It then shows a path from PathUtils, or the uri itself.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos

import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.format.DateFormat
import android.text.format.Formatter
import android.widget.TextView
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.R
import common.PathUtils
import java.util.Date

/** Details of one image (name, date, size, path), given by its uri in the "imageItem" extra. */
open class MainPhotosDetailsActivity : LocaleAwareCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_details)
        // Wired before the extra is read, so back still works when the extra is missing.
        findViewById<TextView>(R.id.details_back).setOnClickListener { finish() }
        // Without a uri the screen stays open with the detail fields left as the layout has them.
        val uri = intent.getParcelableExtra<Uri>("imageItem") ?: return
        // The column order fixes the indices 0, 1 and 2 read below.
        val projection = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.SIZE)
        try {
            contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    findViewById<TextView>(R.id.details_name).text = cursor.getString(0)
                    // DATE_ADDED is in seconds and Date wants milliseconds. Example: 60 becomes
                    // 60000.
                    findViewById<TextView>(R.id.details_date).text = DateFormat.getDateFormat(this).format(Date(cursor.getLong(1) * 1000))
                    findViewById<TextView>(R.id.details_size).text = Formatter.formatFileSize(this, cursor.getLong(2))
                }
            }
        } catch (e: Exception) {
            // A failed query only leaves name, date and size unfilled. The path line below still
            // runs.
            e.printStackTrace()
        }
        findViewById<TextView>(R.id.details_path).text = PathUtils.getPath(this, uri) ?: uri.toString()
    }
}
