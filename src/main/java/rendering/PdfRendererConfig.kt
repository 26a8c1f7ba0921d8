/*
 * Plain mutable settings that PdfViewer reads when a file opens. Zoom stays off and capped at 1
 * until setZoomEnabled and setMaxZoom change it; the property setters are private, so those two
 * calls are the only way to change them.
 */
package rendering

import callbacks.RenderCallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import quality.ImageQuality

/** Settings of the PDF viewer: where and how pages render, the page to open at (-1 none), zoom and the page listener. */
class PdfRendererConfig {
    var scope: CoroutineScope? = null
    var pageRenderer: PageRenderer? = null
    var quality: ImageQuality = ImageQuality.QUALITY_1080
    var dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * PdfViewer scrolls to this page only when it is 0 or more.
     */
    var pageIndex: Int = -1
    var renderCallback: RenderCallback? = null
    var listener: Any? = null
    var zoomEnabled = false
        private set
    var maxZoom = 1f
        private set

    fun setZoomEnabled(enabled: Boolean) {
        zoomEnabled = enabled
    }

    fun setMaxZoom(zoom: Float) {
        maxZoom = zoom
    }
}
