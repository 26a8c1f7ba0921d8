/*
 * Copies the content behind a Uri into a local file on the IO dispatcher, then hands the file to
 * the PDF viewer. On success the restore target's resetAndFinish runs before openFile. On failure,
 * or when either of those throws, a ResultActivity listener gets an error toast and restorePage.
 */
package app.result.export

import android.net.Uri
import app.media.showToast
import com.lordevo.smart.printer.mobile.printshare.scanner.R
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity
import files.copyUriToFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pdfview.PdfViewer
import java.io.File
import java.io.IOException

class CopyUriToFileJob(
    private val owner: PdfViewer,
    private val uri: Uri
) {
    suspend operator fun invoke() {
        val result = runCatching {
            // Read inside runCatching, so failing to get the context counts as a failed copy.
            val context = owner.contextLazy.value
            withContext(Dispatchers.IO) {
                copyUriToFile(
                    context,
                    uri
                )
            }
        }
        if (result.isFailure) {
            // With no listener the failure ends here without any message.
            val context = owner.listener as ResultActivity?
            if (context != null) {
                showToast(context, context.getString(R.string.unknown_error))
                context.restorePage()
            }
        }
        if (result.isSuccess) {
            val file: File = result.getOrThrow()
            val context = owner.listener
            // Errors from restoring the page or opening the file end the same way as a failed
            // copy: an error toast, then restorePage, which leaves the screen.
            try {
                (owner.restoreTarget as ResultActivity?)?.resetAndFinish()
                owner.openFile(file)
            } catch (e: IOException) {
                // With a null listener the error is dropped without a toast.
                val activity = context as ResultActivity? ?: return
                showToast(activity, activity.getString(R.string.unknown_error))
                activity.restorePage()
            } catch (e3: Exception) {
                val activity = context as ResultActivity? ?: return
                showToast(activity, activity.getString(R.string.unknown_error))
                activity.restorePage()
            }
        }
    }

}
