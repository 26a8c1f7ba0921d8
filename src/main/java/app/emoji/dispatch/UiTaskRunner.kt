/*
 * Packs many unrelated deferred actions into one Runnable. The constructor stores a target, an
 * integer taskId and an argument. run() casts target and argument to the types that taskId's
 * branch expects, then does that action on whatever thread executes it. Branches dismiss popups
 * and clear handlers, forward results to callbacks, run work and then call a completion method,
 * wire providers under locks, and load images. No state is kept between runs beyond the three
 * constructor values, so each caller must pair a taskId with matching target and argument types.
 */
package app.emoji.dispatch

import I0.v_2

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

import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import androidx.activity.OnBackPressedDispatcher

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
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

import n2.s_2
import n2.t_2

import app.permission.S5_2

// Runs one of several small deferred tasks, selected by taskId.
class UiTaskRunner(val target: Any?, val taskId: Int, val argument: Any?)
    : Runnable {
    /**
     * Every branch casts target and argument without checks, so a taskId paired with objects of
     * other types fails with ClassCastException. Any taskId not listed, negative ones included,
     * falls to the final else.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                // The target is unpacked into its b field, used as the listener, and its a field,
                // used as the query string; the argument list goes to the listener's h together
                // with that string.
                val resultWithSource = target as F4.e_2
                val listener = resultWithSource.b as B4.g_2
                val rawQuery = resultWithSource.a as String
                @Suppress("UNCHECKED_CAST")
                val result = argument as List<Nothing>

                listener.h(rawQuery, result)
            }
            1 -> {
                // On API 28 and later the main-thread handler comes from F0.i.a; older versions
                // build a plain Handler on the main looper.
                val mainHandler: Handler = if (Build.VERSION.SDK_INT >= 28) {
                    F0.i.a(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                val startDelayMs = 5000
                val maxJitterMs = 1000
                // nextInt(1000) yields 0 to 999, so the post fires between 5000 and 5999 ms later;
                // for example, a jitter of 420 gives a 5420 ms delay. maxOf keeps the bound at
                // least 1, since nextInt rejects zero.
                val jitterMs = Random().nextInt(maxOf(maxJitterMs, 1))
                mainHandler.postDelayed(
                    F0.f_2(argument as Context, 0),
                    jitterMs + startDelayMs.toLong()
                )
            }
            2 -> {
                val forcedSender = target as G4.c_2
                // Any Exception from the send is swallowed and the latch is counted down
                // afterwards, so a thread waiting on it is released whether or not the send
                // worked.
                try {
                    val backend = forcedSender.h
                    val priority = Priority.HIGHEST
                    if (backend is s_2) {
                        // Only a backend of type s_2 is resent: its a value is re-tagged with
                        // Priority.HIGHEST and passed with 1 to t_2.a().d.a. Any other backend
                        // only logs a warning, and only when the tag allows WARN.
                        t_2.a().d.a(backend.a.withPriority(priority), 1)
                    } else {
                        val tag = S5_2.c("ForcedSender")
                        if (Log.isLoggable(tag, Log.WARN)) {
                            Log.w(
                                tag,
                                "Expected instance of `TransportImpl`, got `$backend`."
                            )
                        }
                    }
                } catch (e: Exception) { }
                (argument as CountDownLatch).countDown()
            }
            3 -> {
                val task = target as Runnable
                val wakeLock = argument as v_2
                try {
                    // a() runs in finally, so it is called even if the task throws; branch 9 does
                    // the same with target and argument swapped.
                    task.run()
                } finally {
                    wakeLock.a()
                }
            }
            4 -> {
                val activity = target as LabelViewActivity
                val handler = argument as Handler

                // The popup is dismissed only when the flag says it is open, and the flag is reset
                // so a later run does nothing. Passing null to removeCallbacksAndMessages drops
                // every pending callback and message on that handler, cancelling any other delayed
                // work posted there. Branches 6, 10 and 12 follow this same pattern for other
                // activities.
                if (activity.popupOpen) {
                    activity.popup?.dismiss()
                    activity.popupOpen = false
                }
                handler.removeCallbacksAndMessages(null)
            }
            5 -> {
                val typefaceCallback = target as ResourcesCompat.FontCallback
                val typeface = argument as Typeface

                // Hands the loaded typeface to the callback on whichever thread runs this task.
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
                val activity = argument as PrinterDiscoveryActivity

                // Both views are hidden before either popup is considered.
                binding.animationView.visibility = View.INVISIBLE
                binding.descriptionText.visibility = View.INVISIBLE

                // Only an explicit false counts as no network; a null value takes the else path
                // and builds the popup below. Neither popup is shown while the activity is
                // finishing or the no-wifi popup is already up.
                if (DocumentUtils.networkAvailable.value == false && !activity.isNoWifiPopupShowing && !activity.isFinishing) {
                    activity.showNoWifiPopup()
                } else {
                    if (!activity.isNoWifiPopupShowing && !activity.isFinishing) {
                        try {
                            val popupBinding = CounterCardBinding.inflateExpanded(
                                LayoutInflater.from(activity)
                            )
                            val root = popupBinding.rootLayout
                            activity.wifiPopup = PopupWindow(
                                root,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )

                            // The popup fills the screen over a translucent backdrop, and its root
                            // fades in from alpha 0 to 1 over 300 ms.
                            activity.wifiPopup?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#99000000")))

                            val animation: Animation = AlphaAnimation(0.0f, 1.0f)
                            animation.duration = 300

                            root.startAnimation(animation)
                            activity.wifiPopup?.setOnDismissListener(ImageDetailsDismissListener(popupBinding, 0))
                            activity.wifiPopup?.showAtLocation(
                                View(activity),
                                Gravity.CENTER,
                                0,
                                0
                            )


                            // Margins are reset to zero after the popup is shown; if the root's
                            // params are null or not margin params, the cast throws and the catch
                            // below handles it.
                            val props = root.layoutParams as ViewGroup.MarginLayoutParams
                            props.setMargins(
                                0,
                                0,
                                0,
                                0
                            )
                            root.layoutParams = props

                            // Set only after the popup has been shown without throwing.
                            activity.isWifiPopupShowing = true
                            // The subtitle, title and badge each get a listener bound to the
                            // activity with codes 2, 3 and 4; the content layout and divider share
                            // code 5 without the activity.
                            popupBinding.subtitleText.setOnClickListener(
                                PrinterDiscoveryClickListener(
                                    activity, 2
                                )
                            )
                            popupBinding.titleText.setOnClickListener(
                                PrinterDiscoveryClickListener(
                                    activity, 3
                                )
                            )
                            (popupBinding.badgeView as MaterialCardView).setOnClickListener(
                                PrinterDiscoveryClickListener(
                                    activity, 4
                                )
                            )
                            (popupBinding.contentLayout as ConstraintLayout).setOnClickListener(
                                ActivityClickListener(5)
                            )

                            popupBinding.dividerView.setOnClickListener(
                                ActivityClickListener(5)
                            )

                        } catch (e: Exception) {
                            // Any failure while building or showing the popup is printed and
                            // otherwise ignored, and the showing flag stays unset.
                            e.printStackTrace()
                        }
                    }
                }
            }
            8 -> {
                val activity = target as ComponentActivity
                val dispatcher = argument as OnBackPressedDispatcher

                // The observer from c.g_2 is built from the dispatcher, the code 0 and the
                // activity, and is added to the activity's lifecycle.
                activity.lifecycle.addObserver(
                    c.g_2(
                        dispatcher, 0, activity
                    )
                )
            }
            9 -> {
                val task = argument as Runnable
                val wakeLock = target as v_2
                try {
                    task.run()
                } finally {
                    wakeLock.a()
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
                // The image address is a fixed base with filePath appended. The load fits the
                // image to centre, shows error_512dp on failure and gives up after 6000 ms.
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
                // Glide.with refuses an activity that is already destroyed, so the load starts
                // only while the activity is live and not finishing.
                if (liveActivity != null && !liveActivity.isFinishing && !liveActivity.isDestroyed) {
                    val requestManager = Glide.with(liveActivity)
                    val request = requestManager.asBitmap()
                        .load(imageUrl)
                        .apply(options)
                    // The decoded bitmap is delivered to ResultImageLoadCallback together with the
                    // activity and filePath.
                    request.into(ResultImageLoadCallback(
                        activity,
                        liveActivity, filePath
                    ) as Target<Bitmap>)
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
            13 -> {
                val jobService = target as JobInfoSchedulerService
                val jobParameters = argument as JobParameters
                // Passing false tells the system not to reschedule this job.
                jobService.jobFinished(jobParameters, false)
            }
            14 -> {
                val holder = target as t4.n_2
                val provider = argument as Provider<Any?>
                // The provider may be set once: b must still equal the sentinel t4.n_2.d, so a
                // second call throws.
                if (holder.b !== t4.n_2.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val delegate: Deferred.DeferredHandler<Any?>?
                synchronized(holder) {
                    delegate = holder.a
                    holder.a = null
                    holder.b = provider
                }
                delegate!!.handle(provider)
            }
            15 -> {
                val providerSet = target as t4.m_2
                val provider = argument as Provider<*>

                synchronized(providerSet) {
                    // While b is null, the provider is queued in a. Once b exists, the provider is
                    // resolved at once and its value added to b, under the same lock that guards
                    // that switch.
                    if (providerSet.b == null) {
                        providerSet.a.add(provider)
                    } else {
                        providerSet.b!!.add(provider.get())
                    }
                }
            }
            16 -> {
                val executor = target as u4.a_2
                // The priority and the optional StrictMode policy are applied to the current
                // thread before the runnable runs, and they stay on that thread after it returns.
                Process.setThreadPriority(executor.E)
                val strictModePolicy = executor.F
                if (strictModePolicy != null) {
                    StrictMode.setThreadPolicy(strictModePolicy)
                }
                (argument as Runnable).run()
            }
            17 -> {
                val task = target as Callable<*>
                val resultHolder = argument as d2.s_2
                try {
                    // A normal result goes to j and any Exception goes to k, both on the u4.g_2
                    // held in the holder's y field.
                    val result = task.call()
                    (resultHolder.y as u4.g_2).j(result)
                } catch (ex: Exception) {
                    (resultHolder.y as u4.g_2).k(ex)
                }
            }
            else -> {
                val wakeLock = target as z4.l_2
                val oldState = argument as String
                // Every unlisted taskId lands here and calls c on the target with the argument
                // string and false.
                wakeLock.c(oldState, false)
            }
        }
    }
}
