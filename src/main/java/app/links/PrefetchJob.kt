/*
 * run() suspends and returns the measurement API status that the manager reports.
 */
package app.links

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

class PrefetchJob(private val links: MeasurementManager) {
    suspend fun run(): Any? {
        return links.getMeasurementApiStatus()
    }
}
