/*
 * invoke ignores its scope and runs resolveUriCoroutine with the activity given at construction.
 */
package common

import app.printing.resolveUriCoroutine
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Coroutine block of the result screen: checks the picked PDF and hands it to the viewer. */
class PdfViewerJob(private val activity: ResultActivity, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        resolveUriCoroutine(activity)
    }
}
