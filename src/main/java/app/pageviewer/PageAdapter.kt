/*
 * RecyclerView adapter that shows each page of the file as an image. The item count comes from a
 * lazily created PdfPageRenderer rather than from a submitted list, so the renderer is created on
 * the first count or page request. Each bind launches a PageRenderJob in the holder's scope, and
 * holders render through renderPage, which delegates to the renderer.
 */
package app.pageviewer

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.ListAdapter
import com.lordevo.smart.printer.mobile.printshare.scanner.R
import quality.ImageQuality
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.pdf.render.PdfPageRenderer
import java.io.File

class PageAdapter(val file: File, val quality: ImageQuality, val dispatcher: CoroutineDispatcher, private val scope: CoroutineScope) : ListAdapter<File?, ViewHolder>(
    DiffCallback(0)
) {
    private val renderer by lazy { PdfPageRenderer(file, quality, dispatcher) }

    override fun getItemCount(): Int {
        return renderer.pageCount
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val existingJob = holder.job

        if (existingJob != null) {
            // A recycled holder may still be drawing its old page; cancelling lets PageRenderJob's
            // ensureActive drop that late bitmap.
            existingJob.cancel(null)
        }

        holder.job = holder.scope.launch(block = PageRenderJob(holder, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_page, parent, false)
            ?: throw NullPointerException("rootView")
        return ViewHolder(
            view as AppCompatImageView,
            scope,
            ::renderPage
        )
    }

    suspend fun renderPage(page: Int): Result<Bitmap> {
        return renderer.loadPage(page)
    }

    /** Lets the file go once the page being drawn is done; the viewer's own scope may already be cancelled. */
    fun close() {
        CoroutineScope(dispatcher).launch { renderer.close() }
    }
}
