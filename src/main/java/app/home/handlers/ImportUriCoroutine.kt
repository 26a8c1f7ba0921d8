/*
 * Imports a picked document by URI. A broken document or a failure during the import shows a
 * corrupted-file toast, and one over the size limit shows a too-large toast. Otherwise the URI is
 * stored in DocumentUtils and ResultActivity opens. Both branches close the loading dialog.
 */
package app.home.handlers

import android.content.Intent
import android.net.Uri
import android.os.Build
import app.media.DocumentUtils
import app.media.calculateStreamSize
import app.media.showToast
import com.lordevo.smart.printer.mobile.printshare.scanner.R
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.ui.home.HomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

suspend fun importUri(f: HomeFragment, uri: Uri) {
    when {
        DocumentUtils.isPdfBroken(f.requireContext(), uri) -> {
            showToast(f.requireContext(), f.getString(R.string.corrupted_file))
            f.dismissLoadingDialog()
        }

        else -> {
            try {
                val contentResolver = f.requireActivity().contentResolver
                // The size is measured on the IO dispatcher, so reading the stream stays off the
                // calling thread.
                val streamLength = withContext(Dispatchers.IO) {
                    calculateStreamSize(contentResolver, uri)
                }

                // The limit is 100 from API 28 (P) onward and 30 below it, so a size of 50 passes
                // on API 28 but is rejected on API 27.
                val maxLength = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) 100 else 30
                when {
                    streamLength > maxLength -> {
                        showToast(
                            f.requireContext(), f.getString(R.string.large_file_size)
                        )
                    }

                    else -> {
                        DocumentUtils.pdfUri = uri
                        val intent = Intent(f.requireActivity(), ResultActivity::class.java)
                        f.startActivity(intent)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showToast(f.requireContext(), f.getString(R.string.corrupted_file))
            } finally {
                // Runs after success, a size rejection or an exception, so the dialog closes in
                // each case.
                f.dismissLoadingDialog()
            }
        }
    }
}

fun HomeFragment.dismissLoadingDialog() {
    // Dismisses only while the dialog is showing and the activity is attached and not finishing.
    if (loadingDialog != null && loadingDialog!!.isShowing && activity != null && !activity?.isFinishing!!) loadingDialog?.dismiss()
}

/** Launch block for [importUri]; the continuation argument is unused. */
class ImportUriCoroutine(
    private val fragment: HomeFragment,
    private val uri: Uri,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = importUri(fragment, uri)
}
