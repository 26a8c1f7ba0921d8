/*
 * Checks the size of the document in DocumentUtils.pdfUri before it reaches the PDF viewer. The
 * size is measured on the IO dispatcher and compared with a limit that depends on the API level. A
 * document over the limit gets a toast and restorePage; otherwise a copy job starts in the
 * viewer's own scope.
 */
package app.printing

import android.os.Build
import app.media.DocumentUtils
import app.media.StreamSizeCalculator
import app.media.calculateStreamSize
import app.media.showToast
import pdfview.PdfViewer
import app.result.export.CopyUriToFileJob
import com.lordevo.smart.printer.mobile.printshare.scanner.R
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Measures the selected document on the IO dispatcher; shows an error and resets if it is over the limit, else passes it to the viewer. */
suspend fun resolveUriCoroutine(activity: ResultActivity) {
    // If no document is selected, nothing is measured and no toast appears.
    val uri = DocumentUtils.pdfUri ?: return
    val contentResolver = activity.contentResolver
    // API 28 and above allow up to 500, older versions 200. A size of 300 passes on API 28 but
    // fails on API 27.
    val sizeLimit = if (Build.VERSION.SDK_INT >= 28) 500 else 200

    val streamSize =
        withContext(Dispatchers.IO) { calculateStreamSize(contentResolver, uri) } as Number

    // The test is strictly greater than, so a size equal to the limit is accepted.
    if (streamSize.toDouble() > sizeLimit) {
        val string = activity.getString(R.string.worst_round)
        showToast(activity, string)

        activity.restorePage()
    } else {
        val pdfViewer: PdfViewer? = activity.pdfViewer
        if (pdfViewer != null) {
            val defaultDispatcher = Dispatchers.Default
            val immediateDispatcher = Dispatchers.Main.immediate
            (pdfViewer.scope as CoroutineScope).launch(
                immediateDispatcher,
                block = { CopyUriToFileJob(pdfViewer, uri).invoke() },
            )
        }
    }
}
