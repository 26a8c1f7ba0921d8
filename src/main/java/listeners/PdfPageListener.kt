/*
 * The default body is empty, so implementing classes may ignore page changes.
 */
package listeners

/** Told which PDF page is on screen. */
interface PdfPageListener {
    fun onPageChanged(page: Int) {}
}
