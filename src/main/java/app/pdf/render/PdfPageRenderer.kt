/*
 * Draws pages of a PDF file into bitmaps whose width comes from the quality setting and whose
 * height keeps the page's aspect ratio. The PdfRenderer opens lazily on first use. If opening
 * fails it stays null, pageCount is 0 and every render yields a failed Result. Requests pass
 * through getCachedPage, where a mutex guards a map of per-page Deferred results, and
 * RenderPageJob, run by loadPage on the supplied dispatcher, awaits an entry and removes it.
 */
package app.pdf.render

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import android.os.ParcelFileDescriptor
import quality.ImageQuality
import java.io.File

class PdfPageRenderer(
    val file: File,
    private val quality: ImageQuality,
    private val dispatcher: CoroutineDispatcher) {

    private val pdfRenderer: PdfRenderer? by lazy {
        createPdfRenderer()
    }
    val pageCache = mutableMapOf<Int, Deferred<Result<Bitmap>>>()
    val mutex = Mutex()

    /**
     * coroutineScope returns only once its async child finishes, so the page is drawn while the
     * mutex is held and the stored Deferred is already complete.
     */
    suspend fun getCachedPage(pageIndex: Int): Deferred<Result<Bitmap>> = mutex.withLock {
        pageCache[pageIndex] ?: run {
            coroutineScope {
                async {
                    runCatching { renderBitmap(pageIndex) }
                }
            }.also { pageCache[pageIndex] = it }
        }
    }



    suspend fun loadPage(pageNumber: Int): Result<Bitmap> = withContext(dispatcher) {
            RenderPageJob(this@PdfPageRenderer, pageNumber).invoke()
    }

    /** Closes the renderer and the file it holds open; pages are drawn under the mutex, so none is open then. */
    suspend fun close() = mutex.withLock { pdfRenderer?.close() }


    /** Number of pages, 0 when the file cannot be opened as a PDF. */
    val pageCount: Int
        get() = lazyPageCount

    private fun countPages(): Int = pdfRenderer?.pageCount ?: 0

    private fun createPdfRenderer(): PdfRenderer? = try {
        PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
    } catch (e: Exception) {
        null
    }

    private val lazyPageCount by lazy {
        countPages()
    }


    /**
     * Example: a quality width of 1000 and a 612×792 page give 1000*792/612 = 1294 rows after
     * integer division.
     */
    private fun renderBitmap(pageNumber: Int): Bitmap {
        val renderer = pdfRenderer ?: throw IllegalStateException("PdfRenderer is not initialized")
        return renderer.openPage(pageNumber).use { page ->
            Bitmap.createBitmap(quality.width,
                quality.width * page.height / page.width, Bitmap.Config.ARGB_8888
            ).also {
                page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            }
        }
    }
}
