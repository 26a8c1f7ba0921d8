package app.printing

import android.os.Handler
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** Sets the progress to 100, waits 300 ms and, if the popup is still showing, updates it and schedules the next check. */
suspend fun delayedPopupCoroutine(
    activity: ResultActivity,
    handler: Handler,
) {
    ResultActivity.showProgress(activity, 100)
    delay(300L)
    // popupShowing is read after the delay, so a dismissal during those 300 ms stops further
    // rescheduling.
    if (activity.popupShowing) {
        ResultActivity.showFailureState(activity)
        ResultActivity.postDelayedCheck(activity, handler)
    }
}

/** Launch block for [delayedPopupCoroutine]; the continuation argument is unused. */
class DelayedPopupCoroutine(
    private val activity: ResultActivity,
    private val handler: Handler,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = delayedPopupCoroutine(activity, handler)
}
