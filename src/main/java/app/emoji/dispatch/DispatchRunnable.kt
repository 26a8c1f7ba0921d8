package app.emoji.dispatch

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Trace
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.binding.NavCardBinding
import app.label.view.ActivityClickListener
import app.printer.discovery.NoWifiDismissListener
import app.printing.WebpageClickListener
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout
import com.lordevo.smart.printer.mobile.printshare.scanner.R
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.WebpageActivity
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Runnable that performs one of several small tasks on [target]; [kind] selects the task.
 */
class DispatchRunnable(
    val target: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            4 -> {
                val view = target as View
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE; flag 0 asks for the
                // keyboard with no extra flags.
                val imm = view.context.getSystemService("input_method") as InputMethodManager
                imm.showSoftInput(view, 0)
            }
            17 -> {
                val activity = target as WebpageActivity
                if (!activity.isDestroyed) {
                    // An open secondary popup is dismissed and its flags reset before the exit
                    // popup is built.
                    if (activity.secondaryPopupOpen) {
                        activity.secondaryPopup?.dismiss()
                        activity.secondaryPopupOpen = false
                        activity.secondaryPopupReady = false
                    }
                    val binding = try {
                        val inflater = LayoutInflater.from(activity)
                        NavCardBinding.bind(inflater.inflate(R.layout.nav_card, null, false))
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        // A failed inflation leaves without creating the popup.
                        return
                    }
                    val firstView = binding.firstView as CardView
                    try {
                        // -1 is MATCH_PARENT, so the popup fills the window in both dimensions.
                        val popup = PopupWindow(firstView, -1, -1)
                        activity.exitPopup = popup
                        // Alpha 0x99 is 153 of 255, about 60% opaque black behind the card.
                        popup.setBackgroundDrawable(
                            ColorDrawable(Color.parseColor("#99000000"))
                        )
                        // Fades the card in from fully transparent to opaque over 300 ms.
                        val fadeIn = AlphaAnimation(0.0f, 1.0f)
                        fadeIn.duration = 300
                        firstView.startAnimation(fadeIn)
                        // The dismiss listener is set before the popup is shown.
                        activity.exitPopup?.setOnDismissListener(
                            NoWifiDismissListener(binding, 1)
                        )
                        activity.exitPopup?.showAtLocation(
                            activity.window.decorView.rootView,
                            Gravity.CENTER,
                            0,
                            0
                        )
                        val params = firstView.layoutParams as ViewGroup.MarginLayoutParams
                        params.setMargins(0, 0, 0, 0)
                        firstView.layoutParams = params
                        activity.exitPopupShown = true
                        binding.titleText.setOnClickListener(
                            WebpageClickListener(activity, 3)
                        )
                        (binding.secondView as MaterialCardView).setOnClickListener(
                            WebpageClickListener(activity, 4)
                        )
                        (binding.container as ConstraintLayout).setOnClickListener(
                            ActivityClickListener(12)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
