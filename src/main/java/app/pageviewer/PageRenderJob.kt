package app.pageviewer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Renders the page at position into the holder's image view. A failed render leaves the view as it
 * was.
 */
class PageRenderJob(private val holder: ViewHolder, private val position: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = holder.renderPage(position)

        // Stop here if this job was cancelled while the page was rendering
        scope.ensureActive()

        result.onSuccess { bitmap ->
            val layoutParams = holder.imageView.layoutParams
            // For example, a 1000×1414 bitmap in a 500-px-wide view gets a height of 707.
            val imageView = holder.imageView
            // Scale the height so the page keeps its aspect ratio at the view's width
            layoutParams.height = (bitmap.height.toDouble() * imageView.width / bitmap.width).toInt()
            imageView.setImageBitmap(bitmap)
        }
    }
}
