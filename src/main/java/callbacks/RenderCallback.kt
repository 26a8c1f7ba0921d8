/*
 * Saves the page on the config before notifying, and skips the notice when the listener is not a
 * PdfPageListener.
 */
package callbacks

import listeners.PdfPageListener
import rendering.PdfRendererConfig

/** Viewer callback by case: 1 remembers the page on screen and tells the config's page listener. */
class RenderCallback(val config: PdfRendererConfig, val caseId: Int) {
    fun onPageShown(page: Int) {
        config.pageIndex = page
        (config.listener as? PdfPageListener)?.onPageChanged(page)
    }
}
