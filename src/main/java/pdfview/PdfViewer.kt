/*
 * Shows one PDF at a time. openFile replaces whatever was shown with a new RecyclerView whose
 * PageAdapter works from the file with the config's quality and dispatcher in the given scope.
 * When scrolling stops, the list reports its top page to the config's renderCallback. A pinch
 * scales the whole list.
 */
package pdfview

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pageviewer.PageAdapter
import kotlinx.coroutines.CoroutineScope
import listeners.PdfLoadListener
import rendering.PdfRendererConfig
import java.io.File

/**
 * In-app PDF viewer: a vertical list of rendered pages inside the container, pinch-zoomable up to
 * the config's maximum. The listener hears when a file is open; restoreTarget is the screen that
 * hands the file over.
 */
class PdfViewer(
    val config: PdfRendererConfig,
    val container: FrameLayout,
    val scope: CoroutineScope,
    val listener: PdfLoadListener?,
    val restoreTarget: Any?,
) {
    /**
     * Lazy, so the container's context is read once, on first use.
     */
    val contextLazy: Lazy<Context> = lazy { container.context }
    private var pages: RecyclerView? = null

    fun openFile(file: File) {
        // Frees the previous file's adapter before the new one is made.
        close()
        val list = RecyclerView(contextLazy.value)
        list.layoutManager = LinearLayoutManager(contextLazy.value)
        val adapter = PageAdapter(file, config.quality, config.dispatcher, scope)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val page = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // Only settled scrolls are reported; position -1, meaning no visible item, is
                // skipped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && page >= 0) config.renderCallback?.onPageShown(page)
            }
        })
        if (config.zoomEnabled) enableZoom(list)
        // Old views go first, and then the new list fills the container at full size.
        container.removeAllViews()
        container.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        pages = list
        // Gets the page count the adapter reports right after it is attached.
        listener?.onPdfLoaded(adapter.itemCount)
        // The default -1 leaves the list at the top.
        if (config.pageIndex >= 0) goToPage(config.pageIndex)
    }

    /** Lets the shown file go: its renderer and the file it holds open are closed. */
    fun close() {
        (pages?.adapter as? PageAdapter)?.close()
        pages = null
    }

    fun goToPage(page: Int) {
        // Does nothing before openFile or after close, since pages is null then.
        pages?.scrollToPosition(page)
    }

    private fun enableZoom(list: RecyclerView) {
        val detector = ScaleGestureDetector(list.context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Example: scaleX 1.5 and factor 2 give 3, which is cut to a maxZoom of 2.
                // coerceIn throws when maxZoom is below 1, so it must be at least 1; the default
                // of 1 keeps the list unscaled.
                val scale = (list.scaleX * detector.scaleFactor).coerceIn(1f, config.maxZoom)
                list.scaleX = scale
                list.scaleY = scale
                return true
            }
        })
        list.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                detector.onTouchEvent(e)
                // Intercepts only while a pinch is in progress, so plain drags still scroll; once
                // a gesture is intercepted, the rest of it arrives in onTouchEvent.
                return detector.isInProgress
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                detector.onTouchEvent(e)
            }
        })
    }
}
