/*
 * The print system first calls onLayout, which keeps the attributes and reports one page. It then
 * calls onWrite, which draws two text lines on a PDF page sized from those attributes and streams
 * it to the destination.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.ui.home

import android.app.Activity
import android.graphics.Paint
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.pdf.PrintedPdfDocument
import com.lordevo.smart.printer.mobile.printshare.scanner.R
import java.io.FileOutputStream

/** Prints a one-page test document, to check that the chosen printer works. */
class PdfPrintAdapter(private val activity: Activity) : PrintDocumentAdapter() {
    private var attributes: PrintAttributes? = null

    override fun onLayout(
        oldAttributes: PrintAttributes?, newAttributes: PrintAttributes, cancellationSignal: CancellationSignal,
        callback: LayoutResultCallback, extras: Bundle?
    ) {
        if (cancellationSignal.isCanceled) return callback.onLayoutCancelled()
        // Stored for onWrite, which cannot build the document without it.
        attributes = newAttributes
        val info = PrintDocumentInfo.Builder("test_page.pdf")
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(1).build()
        // The changed flag is true when the attributes differ, which tells the system to ask for a
        // new write.
        callback.onLayoutFinished(info, newAttributes != oldAttributes)
    }

    override fun onWrite(
        pages: Array<out PageRange>, destination: ParcelFileDescriptor, cancellationSignal: CancellationSignal,
        callback: WriteResultCallback
    ) {
        // If onWrite comes before any layout, it fails at once with no message.
        val document = PrintedPdfDocument(activity, attributes ?: return callback.onWriteFailed(null))
        try {
            val page = document.startPage(0)
            val paint = Paint().apply { textSize = 24f }
            // PDF page units are points, 72 to the inch, so both lines start one inch from the
            // left edge and sit 40 points apart.
            page.canvas.drawText(activity.getString(R.string.app_name), 72f, 96f, paint)
            page.canvas.drawText(activity.getString(R.string.test_page_text), 72f, 136f, paint)
            document.finishPage(page)
            // A cancel is only checked once the page is drawn, before anything is written.
            if (cancellationSignal.isCanceled) return callback.onWriteCancelled()
            FileOutputStream(destination.fileDescriptor).use { document.writeTo(it) }
            // ALL_PAGES is reported whatever was asked for, since the document has only its one
            // page.
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (e: Exception) {
            callback.onWriteFailed(e.message)
        } finally {
            // Runs on success, failure and cancel alike, because the returns above still pass
            // through finally.
            document.close()
        }
    }
}
