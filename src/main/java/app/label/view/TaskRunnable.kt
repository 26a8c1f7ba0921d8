package app.label.view

import album.PhotoViewerClickListener
import album.ViewerOverlayJob
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.print.PrintJob
import android.print.PrintJobInfo
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import app.binding.AnimatedCardBinding
import app.emoji.dispatch.UiTaskRunner
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.WebpageActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.label.LabelViewActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.PhotoViewerActivity
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.launch
import app.printing.WebpageClickListener
import app.printing.webpageStatusCoroutine

// Runnable whose work is selected by [kind]; the print kinds poll the job state and drive the status popup.
class TaskRunnable : Runnable {
    /**
     * Selects the branch in run(). 0, 1 and 7 poll print jobs; other values do nothing.
     */
    @JvmField val kind: Int
    /**
     * What each slot holds depends on kind. run() casts the slots directly, so a slot of the wrong
     * type throws ClassCastException when the task runs.
     */
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val tertiary: Any?
    @JvmField val quaternary: Any?
    @JvmField val quinary: Any?

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?, quinary: Any?, kind: Int) {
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


    override fun run() {
        when (kind) {
            0 -> {
                val job = primary as PrintJob
                val jobInfo = job.info
                val jobState = jobInfo.state
                val activity = tertiary as LabelViewActivity
                val handler = quinary as Handler
                // Only STARTED and the unlisted states post this runnable again. COMPLETED,
                // FAILED, BLOCKED and CANCELED each end the polling loop, and BLOCKED ends it just
                // like the others.
                when (jobState) {
                    PrintJobInfo.STATE_STARTED -> {
                        // This flag is shared between posts of the same runnable, so the popup is
                        // built only on the first STARTED poll.
                        val firstLabel = secondary as Ref.BooleanRef
                        if (!firstLabel.element) {
                            android.util.Log.d("PrintJobState", "Printing started")
                            try {
                                // A new binding and popup replace any earlier ones stored on the
                                // activity.
                                activity.popupBinding = AnimatedCardBinding.inflate(LayoutInflater.from(activity))
                                activity.popup = PopupWindow(
                                    activity.popupBinding?.rootView,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                // The popup background is black at alpha 0x99, which is about 60%
                                // opacity.
                                activity.popup?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#99000000")))
                                activity.popup?.showAtLocation(View(activity), Gravity.CENTER, 0, 0)
                                // If rootView or its layout params are null, this cast throws.
                                // The exception is caught below, which leaves the popup half set
                                // up.
                                val layoutParams = activity.popupBinding?.rootView?.layoutParams as ViewGroup.MarginLayoutParams
                                layoutParams.setMargins(0, 0, 0, 0)
                                activity.popupBinding?.rootView?.layoutParams = layoutParams
                                // The FAILED, BLOCKED and CANCELED branches check this flag. If
                                // the job reaches one of those states without ever being seen as
                                // STARTED, no popup is updated.
                                activity.popupOpen = true
                                activity.popupShown = false
                                activity.popupBinding?.animationView?.playAnimation()
                                activity.popupBinding?.cardView?.setOnClickListener(LabelViewClickListener(activity, 2))
                                activity.popupBinding?.contentLayout?.setOnClickListener(ActivityClickListener(0))
                                activity.popupBinding?.headerView?.setOnClickListener(LabelViewClickListener(activity, 3))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Set even when the popup setup above threw, so a failed setup is not
                            // retried on later polls; only the progress updates continue.
                            firstLabel.element = true
                        }
                        // Advance the fake progress, slowing down as it approaches 99.
                        val progress = quaternary as Ref.IntRef
                        val current = progress.element
                        // Steps are 1..8 below 85, 1..6 for 85..90, 1..4 for 91..96, and 1 for
                        // 97..98. The value is clamped to 99, so this code never shows 100. For
                        // example, 96 + 4 = 100 is clamped to 99.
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
                        LabelViewActivity.updateProgress(activity, progress.element)
                        // The delay uses the value after this tick's increment: 100 ms below 85,
                        // 200 ms for 85..90, 300 ms for 91..96 and 400 ms from 97. At 99 the job
                        // keeps being polled every 400 ms until its state changes.
                        val delay = if (progress.element < 85) 100L else (if (progress.element < 91) 200L else (if (progress.element < 97) 300L else 400L))
                        handler.postDelayed(this, delay)
                    }
                    PrintJobInfo.STATE_COMPLETED -> {
                        android.util.Log.d("PrintJobState", "Printing completed")
                        // The completion work moves to a coroutine tied to the activity's
                        // lifecycle. This runnable is not posted again.
                        activity.lifecycleScope.launch { ShowLabelHintJob(activity, handler)() }
                    }
                    PrintJobInfo.STATE_FAILED -> {
                        android.util.Log.d("PrintJobState", "Printing failed")
                        if (activity.popupOpen) {
                            activity.popupBinding?.subtitleText?.text = activity.getString(2131952026)
                            activity.popupBinding?.titleText?.text = activity.getString(2131952027)
                            activity.popupBinding?.titleText?.visibility = View.VISIBLE
                            activity.popupBinding?.animationView?.visibility = View.GONE
                            activity.popupBinding?.iconImage?.visibility = View.VISIBLE
                            activity.popupBinding?.iconImage?.setImageResource(2131231065)
                            activity.popupShown = true
                            // The follow-up task runs after 7 s for failed or blocked jobs. The
                            // canceled branch uses 1.5 s.
                            handler.postDelayed(UiTaskRunner(activity, 4, handler), 7000L)
                        }
                    }
                    PrintJobInfo.STATE_BLOCKED -> {
                        android.util.Log.d("PrintJobState", "Printing blocked")
                        if (activity.popupOpen) {
                            activity.popupBinding?.subtitleText?.text = activity.getString(2131951672)
                            activity.popupBinding?.titleText?.text = activity.getString(2131952025)
                            activity.popupBinding?.titleText?.visibility = View.VISIBLE
                            activity.popupBinding?.animationView?.visibility = View.GONE
                            activity.popupBinding?.iconImage?.visibility = View.VISIBLE
                            activity.popupBinding?.iconImage?.setImageResource(2131230961)
                            activity.popupShown = true
                            handler.postDelayed(UiTaskRunner(activity, 4, handler), 7000L)
                        }
                    }
                    PrintJobInfo.STATE_CANCELED -> {
                        android.util.Log.d("PrintJobState", "Printing canceled")
                        if (activity.popupOpen) {
                            activity.popupBinding?.subtitleText?.text = activity.getString(2131951689)
                            activity.popupBinding?.titleText?.visibility = View.GONE
                            activity.popupBinding?.animationView?.visibility = View.GONE
                            activity.popupBinding?.iconImage?.visibility = View.VISIBLE
                            activity.popupBinding?.iconImage?.setImageResource(2131231065)
                            activity.popupShown = true
                            handler.postDelayed(UiTaskRunner(activity, 4, handler), 1500L)
                        }
                    }
                    else -> {
                        // States not handled above are re-checked every 500 ms, and progress is
                        // left unchanged.
                        handler.postDelayed(this, 500L)
                    }
                }
            }
            1 -> {
                val job2 = primary as PrintJob
                val jobInfo2 = job2.info
                val state2 = jobInfo2.state
                val photoViewer = tertiary as PhotoViewerActivity
                val handler2 = quinary as Handler
                when (state2) {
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
                                val layoutParams2 = photoViewer.exitDialogBinding?.rootView?.layoutParams as ViewGroup.MarginLayoutParams
                                layoutParams2.setMargins(0, 0, 0, 0)
                                photoViewer.exitDialogBinding?.rootView?.layoutParams = layoutParams2
                                photoViewer.exitPopupShowing = true
                                photoViewer.exitDialogBinding?.animationView?.playAnimation()
                                photoViewer.exitDialogBinding?.cardView?.setOnClickListener(PhotoViewerClickListener(photoViewer, 0))
                                photoViewer.exitDialogBinding?.contentLayout?.setOnClickListener(ActivityClickListener(3))
                                photoViewer.exitDialogBinding?.headerView?.setOnClickListener(PhotoViewerClickListener(photoViewer, 1))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Set even if setup threw, so a failed setup is never retried for this
                            // job.
                            progressDialogFlag.element = true
                        }
                        // Advance the fake progress, slowing down as it approaches 99.
                        val progress2 = quaternary as Ref.IntRef
                        val current2 = progress2.element
                        if (current2 < 99) {
                            val increment2 = if (current2 < 85) {
                                Random.nextInt(8) + 1
                            } else if (current2 < 91) {
                                Random.nextInt(6) + 1
                            } else if (current2 < 97) {
                                Random.nextInt(4) + 1
                            } else {
                                1
                            }
                            progress2.element += increment2
                            if (progress2.element > 99) {
                                progress2.element = 99
                            }
                        }
                        PhotoViewerActivity.updateProgress(photoViewer, progress2.element)
                        val delay2 = if (progress2.element < 85) 100L else (if (progress2.element < 91) 200L else (if (progress2.element < 97) 300L else 400L))
                        handler2.postDelayed(this, delay2)
                    }
                    PrintJobInfo.STATE_COMPLETED -> {
                        android.util.Log.d("PrintJobState", "Printing completed")
                        // The photo viewer's completion job takes over, and polling stops here.
                        photoViewer.lifecycleScope.launch(block = ViewerOverlayJob(photoViewer, handler2))
                    }
                    PrintJobInfo.STATE_FAILED -> {
                        android.util.Log.d("PrintJobState", "Printing failed")
                        if (photoViewer.exitPopupShowing) {
                            photoViewer.exitDialogBinding?.subtitleText?.text = photoViewer.getString(2131952026)
                            photoViewer.exitDialogBinding?.titleText?.text = photoViewer.getString(2131952027)
                            photoViewer.exitDialogBinding?.titleText?.visibility = View.VISIBLE
                            photoViewer.exitDialogBinding?.animationView?.visibility = View.GONE
                            photoViewer.exitDialogBinding?.iconImage?.visibility = View.VISIBLE
                            photoViewer.exitDialogBinding?.iconImage?.setImageResource(2131231065)
                            photoViewer.exitPrompted = true
                            // The follow-up task runs after 7 s. The canceled branch below uses
                            // 1.5 s.
                            handler2.postDelayed(UiTaskRunner(photoViewer, 6, handler2), 7000L)
                        }
                    }
                    PrintJobInfo.STATE_BLOCKED -> {
                        android.util.Log.d("PrintJobState", "Printing blocked")
                        if (photoViewer.exitPopupShowing) {
                            photoViewer.exitDialogBinding?.subtitleText?.text = photoViewer.getString(2131951672)
                            photoViewer.exitDialogBinding?.titleText?.text = photoViewer.getString(2131952025)
                            photoViewer.exitDialogBinding?.titleText?.visibility = View.VISIBLE
                            photoViewer.exitDialogBinding?.animationView?.visibility = View.GONE
                            photoViewer.exitDialogBinding?.iconImage?.visibility = View.VISIBLE
                            photoViewer.exitDialogBinding?.iconImage?.setImageResource(2131230961)
                            photoViewer.exitPrompted = true
                            handler2.postDelayed(UiTaskRunner(photoViewer, 6, handler2), 7000L)
                        }
                    }
                    PrintJobInfo.STATE_CANCELED -> {
                        android.util.Log.d("PrintJobState", "Printing canceled")
                        if (photoViewer.exitPopupShowing) {
                            photoViewer.exitDialogBinding?.subtitleText?.text = photoViewer.getString(2131951689)
                            photoViewer.exitDialogBinding?.titleText?.visibility = View.GONE
                            photoViewer.exitDialogBinding?.animationView?.visibility = View.GONE
                            photoViewer.exitDialogBinding?.iconImage?.visibility = View.VISIBLE
                            photoViewer.exitDialogBinding?.iconImage?.setImageResource(2131231065)
                            photoViewer.exitPrompted = true
                            handler2.postDelayed(UiTaskRunner(photoViewer, 6, handler2), 1500L)
                        }
                    }
                    else -> {
                        // Other states are polled again every 500 ms, and progress is left
                        // unchanged.
                        handler2.postDelayed(this, 500L)
                    }
                }
            }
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
                                    selfActivity.popupBinding?.rootView,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                selfActivity.secondaryPopup?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#99000000")))
                                selfActivity.secondaryPopup?.showAtLocation(View(selfActivity), Gravity.CENTER, 0, 0)
                                val layoutParams = selfActivity.popupBinding?.rootView?.layoutParams as ViewGroup.MarginLayoutParams
                                layoutParams.setMargins(0, 0, 0, 0)
                                selfActivity.popupBinding?.rootView?.layoutParams = layoutParams
                                // secondaryPopupOpen gates the failed, blocked and canceled UI
                                // updates below.
                                selfActivity.secondaryPopupOpen = true
                                selfActivity.popupBinding?.animationView?.playAnimation()
                                selfActivity.popupBinding?.cardView?.setOnClickListener(WebpageClickListener(selfActivity, 1))
                                selfActivity.popupBinding?.contentLayout?.setOnClickListener(ActivityClickListener(12))
                                selfActivity.popupBinding?.headerView?.setOnClickListener(WebpageClickListener(selfActivity, 2))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Set even if setup threw, so setup is attempted once per job.
                            firstRunFlag.element = true
                        }
                        // Advance the fake progress, slowing down as it approaches 99.
                        val progress3 = quaternary as Ref.IntRef
                        val current3 = progress3.element
                        if (current3 < 99) {
                            val increment3 = if (current3 < 85) {
                                Random.nextInt(8) + 1
                            } else if (current3 < 91) {
                                Random.nextInt(6) + 1
                            } else if (current3 < 97) {
                                Random.nextInt(4) + 1
                            } else {
                                1
                            }
                            progress3.element += increment3
                            if (progress3.element > 99) {
                                progress3.element = 99
                            }
                        }
                        WebpageActivity.updateProgress(selfActivity, progress3.element)
                        val delay3 = if (progress3.element < 85) 100L else (if (progress3.element < 91) 200L else (if (progress3.element < 97) 300L else 400L))
                        handler.postDelayed(this, delay3)
                    }
                    PrintJobInfo.STATE_COMPLETED -> {
                        Log.d("PrintJobState", "Printing completed")
                        // Completion work runs in the webpage activity's lifecycle scope, and this
                        // runnable is not posted again.
                        selfActivity.lifecycleScope.launch { webpageStatusCoroutine(selfActivity, handler) }
                    }
                    PrintJobInfo.STATE_FAILED -> {
                        Log.d("PrintJobState", "Printing failed")
                        if (selfActivity.secondaryPopupOpen) {
                            selfActivity.popupBinding?.subtitleText?.text = selfActivity.getString(2131952026)
                            selfActivity.popupBinding?.titleText?.text = selfActivity.getString(2131952027)
                            selfActivity.popupBinding?.titleText?.visibility = View.VISIBLE
                            selfActivity.popupBinding?.animationView?.visibility = View.GONE
                            selfActivity.popupBinding?.iconImage?.visibility = View.VISIBLE
                            selfActivity.popupBinding?.iconImage?.setImageResource(2131231065)
                            // The follow-up task runs after 7 s for failed and blocked jobs, and
                            // after 1.5 s for canceled jobs.
                            selfActivity.popupShown = true
                            handler.postDelayed(
                                UiTaskRunner(selfActivity, 12, handler),
                                7000L
                            )
                        }
                    }
                    PrintJobInfo.STATE_BLOCKED -> {
                        Log.d("PrintJobState", "Printing blocked")
                        if (selfActivity.secondaryPopupOpen) {
                            selfActivity.popupBinding?.subtitleText?.text = selfActivity.getString(2131951672)
                            selfActivity.popupBinding?.titleText?.text = selfActivity.getString(2131952025)
                            selfActivity.popupBinding?.titleText?.visibility = View.VISIBLE
                            selfActivity.popupBinding?.animationView?.visibility = View.GONE
                            selfActivity.popupBinding?.iconImage?.visibility = View.VISIBLE
                            selfActivity.popupBinding?.iconImage?.setImageResource(2131230961)
                            selfActivity.popupShown = true
                            handler.postDelayed(
                                UiTaskRunner(selfActivity, 12, handler),
                                7000L
                            )
                        }
                    }
                    PrintJobInfo.STATE_CANCELED -> {
                        Log.d("PrintJobState", "Printing canceled")
                        if (selfActivity.secondaryPopupOpen) {
                            selfActivity.popupBinding?.subtitleText?.text = selfActivity.getString(2131951689)
                            selfActivity.popupBinding?.titleText?.visibility = View.GONE
                            selfActivity.popupBinding?.animationView?.visibility = View.GONE
                            selfActivity.popupBinding?.iconImage?.visibility = View.VISIBLE
                            selfActivity.popupBinding?.iconImage?.setImageResource(2131231065)
                            selfActivity.popupShown = true
                            handler.postDelayed(
                                UiTaskRunner(selfActivity, 12, handler),
                                1500L
                            )
                        }
                    }
                    else -> {
                        // Unlisted states are polled every 500 ms until one of the handled states
                        // is reached.
                        handler.postDelayed(this, 500L)
                    }
                }
            }
        }
    }
}
