package app.emoji.dispatch

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView
import com.lordevo.smart.printer.mobile.printshare.scanner.R
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.WebpageActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.label.LabelViewActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.PhotoViewerActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.printerDiscovery.PrinterDiscoveryActivity

import app.binding.ActivityPrinterDiscoveryBinding
import app.binding.CounterCardBinding
import app.label.view.ActivityClickListener
import app.printer.discovery.ImageDetailsDismissListener
import app.printer.discovery.PrinterDiscoveryClickListener
import app.printing.ResultImageLoadCallback
import app.media.DocumentUtils

import java.lang.ref.WeakReference
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

// Runs one of several small deferred tasks, selected by taskId.
class UiTaskRunner(val target: Any?, val taskId: Int, val argument: Any?)
    : Runnable {
    override fun run() {
        // Each branch casts target and argument to its own types, so a mismatched pair throws
        // ClassCastException. An id without a branch of its own does nothing.
        when (taskId) {
            4 -> {
                val activity = target as LabelViewActivity
                val handler = argument as Handler

                // The popup is dismissed only while flagged open, and the flag is reset so a later
                // check does not dismiss it twice.
                if (activity.popupOpen) {
                    activity.popup?.dismiss()
                    activity.popupOpen = false
                }
                // A null token removes every pending callback and message on this handler, not
                // just the one that triggered this task.
                handler.removeCallbacksAndMessages(null)
            }
            5 -> {
                val typefaceCallback = target as ResourcesCompat.FontCallback
                val typeface = argument as Typeface

                typefaceCallback.onFontRetrieved(typeface)
            }
            6 -> {
                val activity = target as PhotoViewerActivity
                val handler = argument as Handler

                if (activity.exitPrompted) {
                    activity.exitPopup?.dismiss()
                    activity.exitPrompted = false
                }
                handler.removeCallbacksAndMessages(null)
            }
            7 -> {
                val binding = target as ActivityPrinterDiscoveryBinding
                val context = argument as PrinterDiscoveryActivity

                binding.discoveryLottie.visibility = View.INVISIBLE
                binding.popupTxtDescription.visibility = View.INVISIBLE

                // Only an explicit false counts as no Wi-Fi. If the no-Wi-Fi popup is already
                // showing or the activity is finishing, neither popup is shown.
                if (DocumentUtils.pendingTasks.value == false && !context.isNoWifiPopupShowing && !context.isFinishing) {
                    context.showNoWifiPopup()
                } else {
                    if (!context.isNoWifiPopupShowing && !context.isFinishing) {
                        try {
                            val b = CounterCardBinding.inflateExpanded(
                                LayoutInflater.from(context)
                            )
                            val root = b.rootView
                            context.wifiPopup = PopupWindow(
                                root,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )

                            // 0x99 alpha over black dims the screen behind the popup to about 60%.
                            context.wifiPopup?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#99000000")))

                            // Fades the popup content in over 300 ms.
                            val animation: Animation = AlphaAnimation(0.0f, 1.0f)
                            animation.duration = 300

                            root.startAnimation(animation)
                            context.wifiPopup?.setOnDismissListener(ImageDetailsDismissListener(b, 0))
                            context.wifiPopup?.showAtLocation(
                                View(context),
                                Gravity.CENTER,
                                0,
                                0
                            )


                            // Margins are zeroed after the popup is shown. Reassigning
                            // layoutParams requests a new layout so the change takes effect.
                            val props = root.layoutParams as ViewGroup.MarginLayoutParams
                            props.setMargins(
                                0,
                                0,
                                0,
                                0
                            )
                            root.layoutParams = props

                            // Set only after the popup is shown. If any earlier step throws, the
                            // catch logs the error and the flag stays false.
                            context.isWifiPopupShowing = true
                            b.subtitleText.setOnClickListener(
                                PrinterDiscoveryClickListener(
                                    context, 2
                                )
                            )
                            b.titleText.setOnClickListener(
                                PrinterDiscoveryClickListener(
                                    context, 3
                                )
                            )
                            (b.badgeView as MaterialCardView).setOnClickListener(
                                PrinterDiscoveryClickListener(
                                    context, 4
                                )
                            )
                            (b.contentLayout as ConstraintLayout).setOnClickListener(
                                ActivityClickListener(5)
                            )

                            b.dividerView.setOnClickListener(
                                ActivityClickListener(5)
                            )

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            10 -> {
                val activity = target as ResultActivity
                val handler = argument as Handler
                if (activity.popupShowing) {
                    activity.loadingPopup?.dismiss()
                    activity.popupShowing = false
                }
                handler.removeCallbacksAndMessages(null)
            }
            11 -> {
                val filePath = target as String
                val activity = argument as ResultActivity
                // filePath is appended as is, so it must already be safe to use in a URL.
                val imageUrl = "https://server.example/images/" + filePath
                val options = RequestOptions().fitCenter()
                    .error(R.drawable.error_512dp)
                    .timeout(6000)
                Log.d(
                    "loadFromServer",
                    "loadFromServer: $imageUrl"
                )
                val activityRef = WeakReference(activity)

                val liveActivity = activityRef.get()
                // Glide rejects loads for a destroyed activity, so the request is made only while
                // the activity is alive and not finishing.
                if (liveActivity != null && !liveActivity.isFinishing && !liveActivity.isDestroyed) {
                    val requestManager = Glide.with(liveActivity)
                    val request = requestManager.asBitmap()
                        .load(imageUrl)
                        .apply(options)
                    request.into(ResultImageLoadCallback(
                        activity,
                        liveActivity, filePath
                    ))
                }
            }
            12 -> {
                val activity = target as WebpageActivity
                val handler = argument as Handler

                if (activity.secondaryPopupOpen) {
                    activity.secondaryPopup?.dismiss()
                    activity.secondaryPopupOpen = false
                }
                handler.removeCallbacksAndMessages(null)
            }
        }
    }
}
