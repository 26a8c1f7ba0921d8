/*
 * Wraps one source registration: run() suspends while the measurement manager registers uri
 * together with the triggering input event.
 */
package app.links

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent

class EventDispatchJob(private val links: MeasurementManager, private val uri: Uri, private val event: InputEvent) {
    suspend fun run() {
        links.registerSource(uri, event)
    }
}
