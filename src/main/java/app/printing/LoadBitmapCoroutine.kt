package app.printing

import android.graphics.BitmapFactory
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Decodes an image from the app's assets and hands the bitmap to [LoadResultImageJob] on the main dispatcher. */
suspend fun loadBitmapCoroutine(
    activity: ResultActivity,
    assetName: String,
) {
    try {
        val stream = activity.assets.open(assetName)
        // decodeStream returns null for data it cannot decode, and that null is still handed on.
        val bitmap = BitmapFactory.decodeStream(stream)
        stream.close()
        val defaultDispatcher = Dispatchers.Default
        val mainDispatcher = Dispatchers.Main
        // Decoding runs on the caller's dispatcher; only the handoff moves to Main for view
        // access.
        withContext(mainDispatcher) { LoadResultImageJob(activity, bitmap, null).invokeSuspend(Unit) }
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

/** Launch block for [loadBitmapCoroutine]; the continuation argument is unused. */
class LoadBitmapCoroutine(
    private val activity: ResultActivity,
    private val assetName: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadBitmapCoroutine(activity, assetName)
}
