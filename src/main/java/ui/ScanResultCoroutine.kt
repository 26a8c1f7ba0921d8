package ui

import android.net.Uri
import app.permission.ImageUris
import com.lordevo.smart.printer.mobile.printshare.scanner.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Hands the scanned page (ImageUris.path when launched) to the result screen and saves a copy among the scans. */
class ScanResultCoroutine(
    private val activity: MainActivity,
    completion: Continuation<Unit>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val path = ImageUris.path

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val uri = Uri.parse(path ?: return Unit)
        ImageUris.primaryUri = uri
        MainActivity.copyUriToFile(activity, uri)
        return Unit
    }
}
