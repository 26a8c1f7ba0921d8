/*
 * run() suspends while the measurement manager registers uri as a trigger.
 */
package app.links

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager
import android.net.Uri

class UriDispatchJob(private val links: MeasurementManager, private val uri: Uri) {
    suspend fun run() {
        links.registerTrigger(uri)
    }
}
