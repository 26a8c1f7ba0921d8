/*
 * Finishes the loading popup on the webpage screen. It sets progress to 100, waits 300 ms and, if
 * the secondary popup is still open, switches its card to a ready state. Each view is reached
 * through a fresh, null-checked read of popupBinding, so a missing binding or view is skipped
 * without error. Setting secondaryPopupReady and posting a UiTaskRunner with code 12 happen only
 * on this path.
 */
package app.printing

import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.binding.AnimatedCardBinding
import app.emoji.dispatch.UiTaskRunner
import com.lordevo.smart.printer.mobile.printshare.scanner.R
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.WebpageActivity
import kotlinx.coroutines.delay

/** Sets the progress to 100, waits 300 ms and, if the popup is still open, switches it to its ready state and posts a task after 1.5 s. */
suspend fun webpageStatusCoroutine(
    activity: WebpageActivity,
    handler: Handler,
) {
    WebpageActivity.updateProgress(activity, 100)
    // If the popup closes during this pause, nothing below runs and no task is posted.
    delay(300L)
    if (activity.secondaryPopupOpen) {
        val binding: AnimatedCardBinding? = activity.popupBinding
        val subtitle: TextView? = binding?.subtitleText
        if (subtitle != null) {
            subtitle.setText(activity.getString(R.string.ready))
        }

        val bindingForTitle = activity.popupBinding
        if (bindingForTitle != null) {
            val title = bindingForTitle.titleText
            // The title and animation leave the layout while the icon appears.
            title?.setVisibility(View.GONE)
        }

        val bindingForAnimation = activity.popupBinding
        if (bindingForAnimation != null) {
            val animation = bindingForAnimation.animationView
            animation?.setVisibility(View.GONE)
        }

        val bindingForIcon = activity.popupBinding
        if (bindingForIcon != null) {
            val icon = bindingForIcon.iconImage
            icon?.setVisibility(View.VISIBLE)
        }

        val bindingForImage = activity.popupBinding
        if (bindingForImage != null) {
            val imageView: AppCompatImageView? = bindingForImage.iconImage
            if (imageView != null) {
                imageView.setImageResource(R.drawable.closebtn)
            }
        }

        activity.secondaryPopupReady = true

        val task = UiTaskRunner(activity, 12, handler)
        // The task goes on the same handler that was passed in and runs 1500 ms after the card
        // shows its ready state.
        handler.postDelayed(task, 1500L)
    }
}
