package app.links

import android.net.Uri
import android.view.InputEvent

class EventDispatchJob(private val links: LinkHandler, private val uri: Uri, private val event: InputEvent) {
    suspend fun run() {
        // Forwards the stored uri and input event to the source unchanged.
        links.source.dispatch(uri, event)
    }
}
