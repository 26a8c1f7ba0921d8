/*
 * Fetches one page through the owner's cache, then drops its entry under the mutex, so each later
 * request renders the page again.
 */
package app.pdf.render

import android.graphics.Bitmap
import kotlinx.coroutines.sync.withLock

class RenderPageJob(
    private val owner: PdfPageRenderer,
    private val pageNumber: Int,
) {

    suspend operator fun invoke(): Result<Bitmap> {
            val bitmap = owner.getCachedPage(pageNumber).await()
            owner.mutex.withLock {
                owner.pageCache.remove(pageNumber)
            }
        return bitmap
    }
}
