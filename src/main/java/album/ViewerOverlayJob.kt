/*
 * Suspend block, run as a coroutine, that closes out a save: it sets the viewer's progress to 100,
 * waits 300 ms, and then, only if the exit dialog is up, switches that dialog to its saved look
 * and marks the exit prompt as shown.
 */
package album

import android.os.Handler
import android.view.View
import com.lordevo.smart.printer.mobile.printshare.scanner.R
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.PhotoViewerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.emoji.dispatch.UiTaskRunner

class ViewerOverlayJob(
    private val activity: PhotoViewerActivity,
    private val handler: Handler
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        PhotoViewerActivity.updateProgress(activity, 100)

        delay(300L)

        if (activity.exitPopupShowing) {
            val dialogBinding = activity.exitDialogBinding
            val headerText = dialogBinding?.subtitleText
            headerText?.text = activity.getString(R.string.photo_saved)

            dialogBinding?.headerView?.let { headerLayout -> headerLayout.visibility = View.GONE }
            dialogBinding?.animationView?.let { progressAnim -> progressAnim.visibility = View.GONE }
            dialogBinding?.iconImage?.let { saveButton -> saveButton.visibility = View.VISIBLE }
            dialogBinding?.iconImage?.let { saveIcon -> saveIcon.setImageResource(R.drawable.icon_save) }

            activity.exitPrompted = true

            // The follow-up task is posted 1.5 s later on the given handler; nothing is posted
            // when no exit dialog is showing.
            handler.postDelayed(UiTaskRunner(activity, 6, handler), 1500L)
        }
    }
}
