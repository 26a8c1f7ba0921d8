package app.links

import android.net.Uri

class UriDispatchJob(private val links: LinkHandler, private val uri: Uri) {
    suspend fun run() {
        // Only the uri is passed on; no input event accompanies this open.
        links.source.open(uri)
    }
}
