/*
 * Runs one of several unrelated jobs, chosen by an integer kind and fed by five untyped slots that
 * each branch casts to the types it expects, so a caller must fill the slots in the order that
 * branch reads them. Kinds 0, 1 and 7 poll a PrintJob through a Handler and repost this same
 * instance, so the BooleanRef and IntRef in its slots carry state from one poll to the next. On
 * the first started poll they open a full-screen card popup on the owning activity. After that
 * they raise a simulated progress value and repost with a delay that grows as the value nears 99,
 * and a terminal state swaps the card to an outcome and schedules a UiTaskRunner. Kinds 2 and 4
 * pass their slots on to other objects, kind 3 builds an event map, kind 5 records foreground info
 * before calling the job back, kind 6 runs a consent-info update and stores its status, and any
 * other kind looks up conditional properties and delivers a result list from a finally block.
 */
package app.label.view

import album.PhotoViewerClickListener
import album.ViewerOverlayJob
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.RemoteException
import android.print.PrintJob
import android.print.PrintJobInfo
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import app.binding.AnimatedCardBinding
import app.emoji.dispatch.UiTaskRunner
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.Im
import com.google.android.gms.internal.ads.Q9
import com.google.android.gms.internal.ads.Xb
import com.google.android.gms.internal.ads.cv
import com.google.android.gms.internal.ads.kt
import com.google.android.gms.internal.ads.oq
import com.google.android.gms.internal.ads.pt
import com.google.android.gms.internal.ads.uo
import com.google.android.gms.internal.ads.ye
import com.google.android.gms.internal.measurement.C_2
import com.google.android.gms.internal.measurement.c0_2
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.WebpageActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.label.LabelViewActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.PhotoViewerActivity
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.launch
import l1.j
import q3.M_2
import q3.N_2
import q3.k_2
import q3.l_2
import q3.u_2
import r3.s_2
import app.ui2.SplashErrorLogger
import w3.A1_2
import w3.T0_2
import w3.s1_2
import app.printing.WebpageClickListener
import app.printing.webpageStatusCoroutine
import com.lordevo.smart.printer.mobile.printshare.scanner.R

// Runnable whose work is selected by [kind]; the print kinds poll the job state and drive the status popup.
class TaskRunnable : Runnable {
    /**
     * Selects the branch of run: 0, 1 and 7 are print polling for the label, photo viewer and
     * webpage screens, 2 to 6 are the other jobs, and any other value takes the
     * conditional-property lookup.
     */
    @JvmField val kind: Int
    /**
     * For the print kinds the slots hold, in order, the PrintJob, a BooleanRef marking that the
     * popup setup ran, the activity, an IntRef with the progress capped at 99, and the Handler
     * used to repost. Other kinds give the slots their own meanings, as read in run.
     */
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val tertiary: Any?
    @JvmField val quaternary: Any?
    @JvmField val quinary: Any?

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?, quinary: Any?, kind: Int) {
        // Arguments are stored in the order given, with kind passed last; run casts each slot back
        // out in this same order.
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
        this.quinary = quinary
    }

    // Same as the other constructor, but the first argument fills the last slot.
    constructor(quinary: Any?, primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?, kind: Int, marker: Boolean) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
        this.quinary = quinary
    }


    /**
     * Fixes kind to 2 and the size slot to y2.a_2.BANNER. The callback goes into quinary, and
     * quaternary, which run reads as a String that may be null, is set to null.
     */
    constructor(context: android.content.Context, adRequest: y2.e_2?, callback: R2.a_2) {
        this.kind = 2
        val bannerAdSize = y2.a_2.BANNER
        this.primary = context
        this.secondary = bannerAdSize
        this.tertiary = adRequest
        this.quaternary = null
        this.quinary = callback
    }

    /**
     * Slots are cast without type checks. In every kind except 5, the slot casts sit outside any
     * try, so a slot of the wrong type throws ClassCastException out of run.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val job = primary as PrintJob
                // The state is read from job.info again on each run, so every poll acts on the
                // job's state at that moment.
                val jobInfo = job.info
                val jobState = jobInfo.state
                val activity = tertiary as LabelViewActivity
                val handler = quinary as Handler
                when (jobState) {
                    // Started is the only state that advances progress, and it reposts itself on
                    // every pass until the job leaves this state.
                    PrintJobInfo.STATE_STARTED -> {
                        val firstLabel = secondary as Ref.BooleanRef
                        // The flag lasts across reposts, so the popup is built on the first
                        // started poll only. It is set to true even when the build throws, so a
                        // failed build is never retried, and popupOpen is set only if the build
                        // gets that far.
                        if (!firstLabel.element) {
                            android.util.Log.d("PrintJobState", "Printing started")
                            try {
                                activity.popupBinding = AnimatedCardBinding.inflate(LayoutInflater.from(activity))
                                activity.popup = PopupWindow(
                                    activity.popupBinding?.rootView,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                activity.popup?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#99000000")))
                                activity.popup?.showAtLocation(View(activity), Gravity.CENTER, 0, 0)
                                // The cast needs non-null MarginLayoutParams. If the root has
                                // none, the cast throws inside the try after the popup is already
                                // showing, and the flags and click listeners below are then never
                                // set.
                                val layoutParams = activity.popupBinding?.rootView?.layoutParams as ViewGroup.MarginLayoutParams
                                layoutParams.setMargins(0, 0, 0, 0)
                                activity.popupBinding?.rootView?.layoutParams = layoutParams
                                // popupOpen tells the failed, blocked and canceled branches that
                                // there is a card to update. popupShown is cleared here and set
                                // again once an outcome is shown.
                                activity.popupOpen = true
                                activity.popupShown = false
                                activity.popupBinding?.animationView?.playAnimation()
                                activity.popupBinding?.cardView?.setOnClickListener(LabelViewClickListener(activity, 2))
                                activity.popupBinding?.contentLayout?.setOnClickListener(ActivityClickListener(0))
                                activity.popupBinding?.headerView?.setOnClickListener(LabelViewClickListener(activity, 3))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            firstLabel.element = true
                        }
                        // Advance the fake progress, slowing down as it approaches 99.
                        val progress = quaternary as Ref.IntRef
                        // Each step depends on the value before it. Below 85 it adds 1 to 8, below
                        // 91 it adds 1 to 6, below 97 it adds 1 to 4, and at 97 or 98 it adds 1.
                        // For example, 96 plus 4 gives 100, which is clamped to 99.
                        val current = progress.element
                        // At 99 nothing is added, so while the job stays started the value holds
                        // at 99 and is redrawn every 400 ms.
                        if (current < 99) {
                            val increment = if (current < 85) {
                                Random.nextInt(8) + 1
                            } else if (current < 91) {
                                Random.nextInt(6) + 1
                            } else if (current < 97) {
                                Random.nextInt(4) + 1
                            } else {
                                1
                            }
                            progress.element += increment
                            if (progress.element > 99) {
                                progress.element = 99
                            }
                        }
                        // updateProgress is called on every started pass, even when the value has
                        // not changed.
                        LabelViewActivity.updateProgress(activity, progress.element)
                        // The delay is picked from the new value. For example, a step from 84 to
                        // 90 is followed by a 200 ms wait, so polling slows from 100 ms to 400 ms
                        // as the value climbs.
                        val delay = if (progress.element < 85) 100L else (if (progress.element < 91) 200L else (if (progress.element < 97) 300L else 400L))
                        handler.postDelayed(this, delay)
                    }
                    // Completed does not repost, so polling ends here. The rest of the finish runs
                    // as ShowLabelHintJob on the activity's lifecycleScope, which is cancelled
                    // when that lifecycle is destroyed.
                    PrintJobInfo.STATE_COMPLETED -> {
                        android.util.Log.d("PrintJobState", "Printing completed")
                        activity.lifecycleScope.launch { ShowLabelHintJob(activity, handler)() }
                    }
                    // Failed and blocked also stop polling. With no card open they do nothing at
                    // all. Otherwise they switch the card from the animation to an icon with a
                    // title and message, and post UiTaskRunner kind 4 after 7 seconds.
                    PrintJobInfo.STATE_FAILED -> {
                        android.util.Log.d("PrintJobState", "Printing failed")
                        if (activity.popupOpen) {
                            activity.popupBinding?.subtitleText?.text = activity.getString(R.string.print_failed_message)
                            activity.popupBinding?.titleText?.text = activity.getString(R.string.print_failed_title)
                            activity.popupBinding?.titleText?.visibility = View.VISIBLE
                            activity.popupBinding?.animationView?.visibility = View.GONE
                            activity.popupBinding?.iconImage?.visibility = View.VISIBLE
                            activity.popupBinding?.iconImage?.setImageResource(R.drawable.ic_print_failed)
                            activity.popupShown = true
                            handler.postDelayed(UiTaskRunner(activity, 4, handler), 7000L)
                        }
                    }
                    PrintJobInfo.STATE_BLOCKED -> {
                        android.util.Log.d("PrintJobState", "Printing blocked")
                        if (activity.popupOpen) {
                            activity.popupBinding?.subtitleText?.text = activity.getString(R.string.print_blocked_message)
                            activity.popupBinding?.titleText?.text = activity.getString(R.string.print_blocked_title)
                            activity.popupBinding?.titleText?.visibility = View.VISIBLE
                            activity.popupBinding?.animationView?.visibility = View.GONE
                            activity.popupBinding?.iconImage?.visibility = View.VISIBLE
                            activity.popupBinding?.iconImage?.setImageResource(R.drawable.ic_print_blocked)
                            activity.popupShown = true
                            handler.postDelayed(UiTaskRunner(activity, 4, handler), 7000L)
                        }
                    }
                    // Canceled hides the title instead of setting one, reuses the failed icon, and
                    // posts the follow-up after 1.5 seconds rather than 7.
                    PrintJobInfo.STATE_CANCELED -> {
                        android.util.Log.d("PrintJobState", "Printing canceled")
                        if (activity.popupOpen) {
                            activity.popupBinding?.subtitleText?.text = activity.getString(R.string.print_canceled_message)
                            activity.popupBinding?.titleText?.visibility = View.GONE
                            activity.popupBinding?.animationView?.visibility = View.GONE
                            activity.popupBinding?.iconImage?.visibility = View.VISIBLE
                            activity.popupBinding?.iconImage?.setImageResource(R.drawable.ic_print_failed)
                            activity.popupShown = true
                            handler.postDelayed(UiTaskRunner(activity, 4, handler), 1500L)
                        }
                    }
                    else -> {
                        // Created, queued or any other state leaves the popup and progress
                        // untouched and checks again in 500 ms.
                        handler.postDelayed(this, 500L)
                    }
                }
            }
            // Same polling as kind 0, but for the photo viewer: outcomes set exitPrompted and post
            // UiTaskRunner kind 6 instead of kind 4.
            1 -> {
                val job = primary as PrintJob
                val jobInfo = job.info
                val jobState = jobInfo.state
                val photoViewer = tertiary as PhotoViewerActivity
                val handler = quinary as Handler
                when (jobState) {
                    PrintJobInfo.STATE_STARTED -> {
                        val progressDialogFlag = secondary as Ref.BooleanRef
                        if (!progressDialogFlag.element) {
                            android.util.Log.d("PrintJobState", "Printing started")
                            try {
                                // Same setup as the label flow, but the state goes into
                                // exitDialogBinding and exitPopup. Later failure handling checks
                                // exitPopupShowing.
                                photoViewer.exitDialogBinding = AnimatedCardBinding.inflate(LayoutInflater.from(photoViewer))
                                photoViewer.exitPopup = PopupWindow(
                                    photoViewer.exitDialogBinding?.rootView,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                photoViewer.exitPopup?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#99000000")))
                                photoViewer.exitPopup?.showAtLocation(View(photoViewer), Gravity.CENTER, 0, 0)
                                val layoutParams = photoViewer.exitDialogBinding?.rootView?.layoutParams as ViewGroup.MarginLayoutParams
                                layoutParams.setMargins(0, 0, 0, 0)
                                photoViewer.exitDialogBinding?.rootView?.layoutParams = layoutParams
                                photoViewer.exitPopupShowing = true
                                photoViewer.exitDialogBinding?.animationView?.playAnimation()
                                photoViewer.exitDialogBinding?.cardView?.setOnClickListener(PhotoViewerClickListener(photoViewer, 0))
                                photoViewer.exitDialogBinding?.contentLayout?.setOnClickListener(ActivityClickListener(3))
                                photoViewer.exitDialogBinding?.headerView?.setOnClickListener(PhotoViewerClickListener(photoViewer, 1))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            progressDialogFlag.element = true
                        }
                        // Advance the fake progress, slowing down as it approaches 99.
                        val progress = quaternary as Ref.IntRef
                        val current = progress.element
                        // Same thresholds as kind 0: steps of 1 to 8, then 1 to 6, then 1 to 4,
                        // then 1, clamped at 99, with delays of 100 to 400 ms chosen from the new
                        // value.
                        if (current < 99) {
                            val increment = if (current < 85) {
                                Random.nextInt(8) + 1
                            } else if (current < 91) {
                                Random.nextInt(6) + 1
                            } else if (current < 97) {
                                Random.nextInt(4) + 1
                            } else {
                                1
                            }
                            progress.element += increment
                            if (progress.element > 99) {
                                progress.element = 99
                            }
                        }
                        PhotoViewerActivity.updateProgress(photoViewer, progress.element)
                        val delay = if (progress.element < 85) 100L else (if (progress.element < 91) 200L else (if (progress.element < 97) 300L else 400L))
                        handler.postDelayed(this, delay)
                    }
                    PrintJobInfo.STATE_COMPLETED -> {
                        android.util.Log.d("PrintJobState", "Printing completed")
                        // Completion passes ViewerOverlayJob, built from the activity and the
                        // handler, to launch as the coroutine block, and does not repost.
                        photoViewer.lifecycleScope.launch(block = ViewerOverlayJob(photoViewer, handler))
                    }
                    PrintJobInfo.STATE_FAILED -> {
                        android.util.Log.d("PrintJobState", "Printing failed")
                        if (photoViewer.exitPopupShowing) {
                            photoViewer.exitDialogBinding?.subtitleText?.text = photoViewer.getString(R.string.print_failed_message)
                            photoViewer.exitDialogBinding?.titleText?.text = photoViewer.getString(R.string.print_failed_title)
                            photoViewer.exitDialogBinding?.titleText?.visibility = View.VISIBLE
                            photoViewer.exitDialogBinding?.animationView?.visibility = View.GONE
                            photoViewer.exitDialogBinding?.iconImage?.visibility = View.VISIBLE
                            photoViewer.exitDialogBinding?.iconImage?.setImageResource(R.drawable.ic_print_failed)
                            photoViewer.exitPrompted = true
                            handler.postDelayed(UiTaskRunner(photoViewer, 6, handler), 7000L)
                        }
                    }
                    PrintJobInfo.STATE_BLOCKED -> {
                        android.util.Log.d("PrintJobState", "Printing blocked")
                        if (photoViewer.exitPopupShowing) {
                            photoViewer.exitDialogBinding?.subtitleText?.text = photoViewer.getString(R.string.print_blocked_message)
                            photoViewer.exitDialogBinding?.titleText?.text = photoViewer.getString(R.string.print_blocked_title)
                            photoViewer.exitDialogBinding?.titleText?.visibility = View.VISIBLE
                            photoViewer.exitDialogBinding?.animationView?.visibility = View.GONE
                            photoViewer.exitDialogBinding?.iconImage?.visibility = View.VISIBLE
                            photoViewer.exitDialogBinding?.iconImage?.setImageResource(R.drawable.ic_print_blocked)
                            photoViewer.exitPrompted = true
                            handler.postDelayed(UiTaskRunner(photoViewer, 6, handler), 7000L)
                        }
                    }
                    PrintJobInfo.STATE_CANCELED -> {
                        android.util.Log.d("PrintJobState", "Printing canceled")
                        if (photoViewer.exitPopupShowing) {
                            photoViewer.exitDialogBinding?.subtitleText?.text = photoViewer.getString(R.string.print_canceled_message)
                            photoViewer.exitDialogBinding?.titleText?.visibility = View.GONE
                            photoViewer.exitDialogBinding?.animationView?.visibility = View.GONE
                            photoViewer.exitDialogBinding?.iconImage?.visibility = View.VISIBLE
                            photoViewer.exitDialogBinding?.iconImage?.setImageResource(R.drawable.ic_print_failed)
                            photoViewer.exitPrompted = true
                            handler.postDelayed(UiTaskRunner(photoViewer, 6, handler), 1500L)
                        }
                    }
                    else -> {
                        // Any state without its own branch is polled again after 500 ms with no
                        // change to progress.
                        handler.postDelayed(this, 500L)
                    }
                }
            }
            // The request's field a is read with a safe call, so a null request passes null on.
            // The values are handed to a new Xb with a trailing 0, and e is called on it with the
            // callback.
            2 -> {
                val adRequest = tertiary as y2.e_2?
                val adRequestParcel = adRequest?.a
                val context = primary as android.content.Context
                val adSizesArray = secondary as y2.a_2
                val adUnitId = quaternary as String?
                val adListener = quinary as R2.a_2
                Xb(context, adSizesArray, adRequestParcel, adUnitId, 0).e(adListener)
            }
            // Builds the string map for a precacheCanceled event. src is always put, even when
            // null, while cachedSrc and message are put only when TextUtils.isEmpty reports them
            // neither null nor empty.
            3 -> {
                val eventMap = HashMap<String, String?>()
                eventMap["event"] = "precacheCanceled"
                eventMap["src"] = primary as String?
                val cachedSrc = secondary as String?
                if (!TextUtils.isEmpty(cachedSrc)) {
                    eventMap["cachedSrc"] = cachedSrc
                }
                // tertiary must be a non-null String, because casting null to String throws.
                val reasonCode = tertiary as String
                // Groups the reason code into a type. For example, sizeExceeded gives type policy
                // with reason sizeExceeded, and any code outside the six listed becomes internal.
                val reason = when (reasonCode) {
                    "externalAbort", "sizeExceeded" -> "policy"
                    "expireFailed", "noCacheDir" -> "io"
                    "badUrl", "downloadTimeout" -> "network"
                    else -> "internal"
                }
                eventMap["type"] = reason
                eventMap["reason"] = reasonCode
                val errorMessage = quaternary as String?
                if (!TextUtils.isEmpty(errorMessage)) {
                    eventMap["message"] = errorMessage
                }
                // The finished map is passed to ye.h together with the object in quinary.
                ye.h(quinary as ye, eventMap)
            }
            // The adapter name, callback, adapter and list are cast before the try, so a wrong
            // type there escapes run.
            4 -> {
                val adapterClassName = secondary as String?
                val callback = tertiary as Q9
                val adapter = quaternary as pt
                val configList = quinary as List<*>?
                val adManager = primary as Im
                try {
                    // Only a class name equal to the literal takes the else path and calls
                    // callback.c directly. Any other name, including null, calls adapter.b with
                    // the context from adManager.g, or with adManager.f when that gives null, plus
                    // the callback and the list.
                    if ("com.google.ads.mediation.admob.AdMobAdapter" != adapterClassName) {
                        val context = adManager.g.get() as Context?
                        adapter.b(context ?: adManager.f, callback, configList)
                    } else {
                        callback.c()
                    }
                } catch (e: kt) {
                    try {
                        callback.G("Failed to initialize adapter. " + adapterClassName + " does not implement the initialize() method.")
                    } catch (remoteError: RemoteException) {
                        J2.h_2.g("", remoteError)
                    }
                } catch (e: RemoteException) {
                    // A RemoteException from the main path is not logged. It is rethrown wrapped
                    // by D7.v_2 with first argument 6, so it leaves run.
                    throw D7.v_2(6, e)
                }
            }
            // Everything, including the casts, runs in one try. Any Throwable, such as the
            // IllegalStateException below, therefore goes to l on the job in primary instead of
            // k(null).
            5 -> {
                try {
                    val concreteJob = primary as j
                    // When the job's x is an l1.a_2, the lookup, the write and the service start
                    // are all skipped and k(null) is called at once.
                    if (concreteJob.x !is l1.a_2) {
                        val workId = secondary as UUID
                        val workSpecId = workId.toString()
                        val workDatabase = quinary as k1.m_2
                        val workSpec = workDatabase.c.g(workSpecId)
                        // A missing row for the id string, or one for which A0.a_2.a returns true,
                        // throws, and the catch routes that exception to l.
                        if (workSpec == null || A0.a_2.a(workSpec)) {
                            throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                        }
                        // The info is written through workDatabase.b under the id string first.
                        // The intent is then built from the context in quaternary, the same id and
                        // the same info, and started with startService.
                        val workSpecDao2 = (workDatabase.b as b1.b_2)
                        val foregroundInfo = tertiary as a1.g_2?
                        workSpecDao2.f(workSpecId, foregroundInfo)
                        val servIntent = i1.c_2.b(quaternary as android.content.Context, workSpecId, tertiary as a1.g_2?)
                        (quaternary as android.content.Context).startService(servIntent)
                    }
                    concreteJob.k(null)
                } catch (e: Throwable) {
                    (primary as j).l(e)
                }
            }
            // The manager's handler and prefs are read before the try, so a wrong type in those
            // fields escapes run instead of reaching either callback.
            6 -> {
                val activity2 = secondary as Activity
                val consentOptions = tertiary as s_2?
                val callback2 = quaternary as SplashErrorLogger
                val callback1 = quinary as SplashErrorLogger
                val manager = primary as q3.c_2
                val handler = manager.y as Handler
                val prefs = manager.F as q3.f_2
                try {
                    // A null consentOptions makes checkNotNull throw IllegalStateException, which
                    // the RuntimeException handler below wraps and posts to callback1.
                    checkNotNull(consentOptions)
                    android.util.Log.i(
                        "UserMessagingPlatform",
                        "Use new ConsentDebugSettings.Builder().addTestDeviceHashedId(\"" +
                            u_2.a(manager.x as android.app.Application) +
                            "\") to set this as a debug device."
                    )
                    val consentRequestParams: uo = manager.e((manager.H as C_2).g(activity2, consentOptions))
                    val consentInfoService = manager.I as m7.f_2
                    // f is called only after all four fields of the H5.a_2 object are set: 0, 1,
                    // the info service and the request params.
                    val closeDelay = H5.a_2()
                    closeDelay.a = 0
                    closeDelay.b = 1
                    closeDelay.c = consentInfoService
                    closeDelay.d = consentRequestParams
                    val formState = closeDelay.f()
                    // Two separate edits are applied, one per key. consent_status takes
                    // formState.x as an int, and privacy_options_requirement_status takes e8.a_2.y
                    // of formState.y as a string.
                    prefs.b.edit().putInt("consent_status", formState.x).apply()
                    prefs.b.edit().putString("privacy_options_requirement_status", e8.a_2.y(formState.y)).apply()
                    val consentForm = manager.G as k_2
                    // The error from formState, which may be null, is stored in consentForm.b
                    // before the C1.s_2 runner is handed to the executor.
                    val formError = formState.E as l_2?
                    consentForm.b.set(formError)
                    val executor = (manager.J as M_2).a
                    val closeRunner = C1.s_2(manager, callback2, formState, 19)
                    executor.execute(closeRunner)
                } catch (formError: N_2) {
                    handler.post(oq(callback1, 10, formError))
                } catch (e: RuntimeException) {
                    // Any other runtime exception is turned into a new N_2 carrying the full stack
                    // trace and 1, and is posted wrapped in cv with 7.
                    val error2 = N_2("Caught exception when trying to request consent info update: " + Log.getStackTraceString(e), 1)
                    handler.post(cv(callback1, 7, error2))
                }
            }
            // Same polling as kind 0, but for WebpageActivity. The card hangs from rootLayout and
            // is shown in secondaryPopup, and secondaryPopupOpen gates the outcome branches.
            7 -> {
                val job = primary as PrintJob
                val jobInfo = job.info
                val jobState = jobInfo.state
                val selfActivity = tertiary as WebpageActivity
                val handler = quinary as Handler
                when (jobState) {
                    PrintJobInfo.STATE_STARTED -> {
                        val firstRunFlag = secondary as Ref.BooleanRef
                        if (!firstRunFlag.element) {
                            Log.d("PrintJobState", "Printing started")
                            try {
                                selfActivity.popupBinding = AnimatedCardBinding.inflate(LayoutInflater.from(selfActivity))
                                selfActivity.secondaryPopup = PopupWindow(
                                    selfActivity.popupBinding?.rootLayout,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                selfActivity.secondaryPopup?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#99000000")))
                                selfActivity.secondaryPopup?.showAtLocation(View(selfActivity), Gravity.CENTER, 0, 0)
                                val layoutParams = selfActivity.popupBinding?.rootLayout?.layoutParams as ViewGroup.MarginLayoutParams
                                layoutParams.setMargins(0, 0, 0, 0)
                                selfActivity.popupBinding?.rootLayout?.layoutParams = layoutParams
                                selfActivity.secondaryPopupOpen = true
                                selfActivity.popupBinding?.animationView?.playAnimation()
                                selfActivity.popupBinding?.cardView?.setOnClickListener(WebpageClickListener(selfActivity, 1))
                                selfActivity.popupBinding?.contentLayout?.setOnClickListener(ActivityClickListener(12))
                                selfActivity.popupBinding?.headerView?.setOnClickListener(WebpageClickListener(selfActivity, 2))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // As in kind 0, the flag is set even after a failed build, so the
                            // popup setup is attempted once per job.
                            firstRunFlag.element = true
                        }
                        // Advance the fake progress, slowing down as it approaches 99.
                        val progress = quaternary as Ref.IntRef
                        val current = progress.element
                        if (current < 99) {
                            val increment = if (current < 85) {
                                Random.nextInt(8) + 1
                            } else if (current < 91) {
                                Random.nextInt(6) + 1
                            } else if (current < 97) {
                                Random.nextInt(4) + 1
                            } else {
                                1
                            }
                            progress.element += increment
                            if (progress.element > 99) {
                                progress.element = 99
                            }
                        }
                        WebpageActivity.updateProgress(selfActivity, progress.element)
                        val delay = if (progress.element < 85) 100L else (if (progress.element < 91) 200L else (if (progress.element < 97) 300L else 400L))
                        // Same thresholds and delays as kind 0; the value stops at 99 and is
                        // redrawn every 400 ms until the state changes.
                        handler.postDelayed(this, delay)
                    }
                    PrintJobInfo.STATE_COMPLETED -> {
                        Log.d("PrintJobState", "Printing completed")
                        // Completion runs webpageStatusCoroutine with the activity and handler on
                        // the activity's lifecycleScope, and polling stops.
                        selfActivity.lifecycleScope.launch { webpageStatusCoroutine(selfActivity, handler) }
                    }
                    PrintJobInfo.STATE_FAILED -> {
                        Log.d("PrintJobState", "Printing failed")
                        if (selfActivity.secondaryPopupOpen) {
                            selfActivity.popupBinding?.subtitleText?.text = selfActivity.getString(R.string.print_failed_message)
                            selfActivity.popupBinding?.titleText?.text = selfActivity.getString(R.string.print_failed_title)
                            selfActivity.popupBinding?.titleText?.visibility = View.VISIBLE
                            selfActivity.popupBinding?.animationView?.visibility = View.GONE
                            selfActivity.popupBinding?.iconImage?.visibility = View.VISIBLE
                            selfActivity.popupBinding?.iconImage?.setImageResource(R.drawable.ic_print_failed)
                            // secondaryPopupReady marks that an outcome is on the card; the
                            // UiTaskRunner posted below uses kind 12.
                            selfActivity.secondaryPopupReady = true
                            handler.postDelayed(
                                UiTaskRunner(selfActivity, 12, handler),
                                7000L
                            )
                        }
                    }
                    PrintJobInfo.STATE_BLOCKED -> {
                        Log.d("PrintJobState", "Printing blocked")
                        if (selfActivity.secondaryPopupOpen) {
                            selfActivity.popupBinding?.subtitleText?.text = selfActivity.getString(R.string.print_blocked_message)
                            selfActivity.popupBinding?.titleText?.text = selfActivity.getString(R.string.print_blocked_title)
                            selfActivity.popupBinding?.titleText?.visibility = View.VISIBLE
                            selfActivity.popupBinding?.animationView?.visibility = View.GONE
                            selfActivity.popupBinding?.iconImage?.visibility = View.VISIBLE
                            selfActivity.popupBinding?.iconImage?.setImageResource(R.drawable.ic_print_blocked)
                            selfActivity.secondaryPopupReady = true
                            handler.postDelayed(
                                UiTaskRunner(selfActivity, 12, handler),
                                7000L
                            )
                        }
                    }
                    PrintJobInfo.STATE_CANCELED -> {
                        Log.d("PrintJobState", "Printing canceled")
                        if (selfActivity.secondaryPopupOpen) {
                            selfActivity.popupBinding?.subtitleText?.text = selfActivity.getString(R.string.print_canceled_message)
                            selfActivity.popupBinding?.titleText?.visibility = View.GONE
                            selfActivity.popupBinding?.animationView?.visibility = View.GONE
                            selfActivity.popupBinding?.iconImage?.visibility = View.VISIBLE
                            selfActivity.popupBinding?.iconImage?.setImageResource(R.drawable.ic_print_failed)
                            selfActivity.secondaryPopupReady = true
                            handler.postDelayed(
                                UiTaskRunner(selfActivity, 12, handler),
                                1500L
                            )
                        }
                    }
                    else -> {
                        // Any state without its own branch is checked again in 500 ms with the
                        // card and progress left as they are.
                        handler.postDelayed(this, 500L)
                    }
                }
            }
            else -> {
                // Looks up conditional properties for callerPackage and key through refRef.G and
                // hands requestId and a list to refRef.z().Y. The list starts empty and is
                // replaced only on success.
                val query = tertiary as s1_2?
                val key = secondary as String?
                val callerPackage = primary as String?
                val requestId = quaternary as c0_2?
                val refRef = quinary as T0_2
                var results: ArrayList<*> = ArrayList<Any>()
                try {
                    val remoteParams = refRef.G
                    // With no G, the error is logged and run returns, but the return still passes
                    // through finally, so the empty list is delivered.
                    if (remoteParams == null) {
                        refRef.i().I.e(callerPackage, key, "Failed to get conditional properties; not connected to service")
                        return
                    }
                    // A null query makes checkNotNull throw NullPointerException, which the catch
                    // does not handle. finally still delivers the empty list before the exception
                    // propagates.
                    Preconditions.checkNotNull(query)
                    // results changes only when Q3 returns and A1_2.v0 converts its answer, and
                    // refRef.S runs only after that succeeds.
                    results = A1_2.v0(remoteParams.Q3(callerPackage, key, query))
                    refRef.S()
                } catch (e: RemoteException) {
                    // A RemoteException is logged with the package and key, and results stays the
                    // empty list.
                    refRef.i().I.h("Failed to get conditional properties; remote exception", callerPackage, key, e)
                } finally {
                    // The results are delivered even when the lookup failed.
                    refRef.z().Y(requestId, results)
                }
            }
        }
    }
}
