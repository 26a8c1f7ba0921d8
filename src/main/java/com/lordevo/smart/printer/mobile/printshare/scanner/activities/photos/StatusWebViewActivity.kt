/*
 * onCreate loads the uri from the extra into the image view with Glide. The delete button removes
 * that uri through the content resolver, reports the outcome in a toast and closes the screen only
 * on success.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity
import app.media.AppUtils
import com.bumptech.glide.Glide
import com.lordevo.smart.printer.mobile.printshare.scanner.R

/** Shows the image of the "statusInfo" extra and lets the user delete it. */
class StatusWebViewActivity : LocaleAwareCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_status_view)
        findViewById<TextView>(R.id.status_back).setOnClickListener { finish() }
        val info = intent.getParcelableExtra<StatusInfo>("statusInfo") ?: return
        // A StatusInfo with a null uri leaves the screen empty, with only back working.
        val uri = info.uri ?: return
        Glide.with(this).load(uri).into(findViewById<ImageView>(R.id.status_image))
        findViewById<TextView>(R.id.status_delete).setOnClickListener {
            // delete returns the number of rows removed, so 0 counts as failure, and so does any
            // exception.
            val deleted = try { contentResolver.delete(uri, null, null) > 0 } catch (e: Exception) { false }
            AppUtils.showToast(this, getString(if (deleted) R.string.file_deleted else R.string.delete_failed))
            // On failure the screen stays open, so the user can try again or go back.
            if (deleted) finish()
        }
    }
}
