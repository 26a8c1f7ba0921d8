/*
 * The empty default body lets implementers override this only when they need it.
 */
package listeners

/** Told when the PDF viewer has opened a file. */
interface PdfLoadListener {
    fun onPdfLoaded(pageCount: Int) {}
}
