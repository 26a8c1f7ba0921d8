/*
 * Marks label loading as complete and waits 300 ms. Only if the popup is still open does it turn
 * the popup into a long-press hint with a gesture icon, then hand off to a delayed UiTaskRunner on
 * the given handler.
 */
package app.label.view

import android.os.Handler
import android.view.View
import app.emoji.dispatch.UiTaskRunner
import com.lordevo.smart.printer.mobile.printshare.scanner.R
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.label.LabelViewActivity
import kotlinx.coroutines.delay

class ShowLabelHintJob(
    private val activity: LabelViewActivity,
    private val handler: Handler) {
    suspend operator fun invoke() {
        LabelViewActivity.updateProgress(activity, 100)
        delay(300)
        if (activity.popupOpen) {
            activity.popupBinding?.let {
                it.subtitleText?.text = activity.getString(R.string.long_press_hint)
                it.titleText?.visibility = View.GONE
                it.animationView?.visibility = View.GONE
                it.iconImage?.visibility = View.VISIBLE
                it.iconImage?.setImageResource(R.drawable.gesture_20106)
            }
            activity.popupShown = true
            // Posted only after popupShown is set, so the follow-up runs 1.5 s after the hint
            // appears.
            handler.postDelayed(UiTaskRunner(activity, 4, handler), 1500)
        }
    }

}
