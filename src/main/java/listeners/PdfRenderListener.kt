/*
 * The default does nothing, so render errors are dropped unless this is overridden.
 */
package listeners

/** Told when a PDF page cannot be rendered. */
interface PdfRenderListener {
    fun onRenderError(error: Throwable) {}
}
