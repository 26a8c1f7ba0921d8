/*
 * Runs one of several small jobs on a single target object, picked by an integer kind when the
 * runnable executes. The jobs include flushing a marked map to a keyed store, recreating an
 * activity (on some API levels through reflective relaunch), finishing an emoji font and metadata
 * load, restoring fragment state, and showing an exit popup. Each branch casts the target to the
 * type it needs. No state is shared between branches beyond the target itself.
 */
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
import app.activity.ActivityLifecycleCallback
import app.activity.ActivityRecreator
import app.binding.NavCardBinding
import app.component.ComponentTask
import app.component.DeferredRunner
import app.concurrent.QueuedTask
import app.emoji.FontMetadataLoader
import app.emoji.MetadataRepo
import app.fonts.FontResult
import app.fonts.TypefaceFactory
import app.fragment.HostFragment
import app.io.StreamTasks
import app.label.view.ActivityClickListener
import app.metadata.KeyedCallback
import app.permission.BufferMapper
import app.permission.MetadataReader
import app.printer.discovery.NoWifiDismissListener
import app.printing.WebpageClickListener
import app.queue.TaskQueue
import app.scheduling.SchedulerClient
import app.slider.SliderPanel
import app.tasks.CallbackRunnable
import app.textfield.PopupController
import app.textfield.TextIconController
import app.work.PendingWork
import com.google.android.gms.internal.ads.DeferredCall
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

    /**
     * Selects the branch by kind. A target of the wrong type for its kind throws
     * ClassCastException. Kinds with no branch of their own, such as 2, 5, 6, 11 and anything
     * above 17 or below 0, fall to the final else branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val behavior = target as QueuedMapWriter
                (behavior.queued as AtomicReference<Any?>).set(null)
                var eventsSnapshot: Map<*, *>? = null
                synchronized(behavior) {
                    val state = behavior.markedMap as AtomicMarkableReference<ContextHolder>
                    // Only a marked reference holds changes that are not yet written. The mark is
                    // cleared after the copy, so the same content is not flushed twice.
                    if (state.isMarked()) {
                        val holder = state.getReference()
                        synchronized(holder) {
                            // The copy is taken under the holder's own lock, and the write later
                            // uses an unmodifiable view of that copy, so later edits to holder.map
                            // do not reach the store.
                            val copy = HashMap(holder.map)
                            eventsSnapshot = Collections.unmodifiableMap(copy)
                        }
                        state.set(state.getReference(), false)
                    }
                }
                // The write runs after both locks are released. An unmarked state leaves
                // eventsSnapshot null and skips the write.
                if (eventsSnapshot != null) {
                    val upload = behavior.metadata as KeyedCallback
                    (upload.store as MapStore).write(upload.key as String, eventsSnapshot, behavior.storeFlag)
                }
            }
            1 -> {
                val activity = target as Activity
                if (activity.isFinishing) return
                val apiLevel = Build.VERSION.SDK_INT
                // From API 28 up, a plain recreate is enough and no reflection is used.
                if (apiLevel >= 28) {
                    activity.recreate()
                    return
                }
                val needsRelaunchCall = apiLevel == 26 || apiLevel == 27
                val relaunchMethod = ActivityRecreator.relaunchMethod
                // Falls back to recreate when the reflective members needed for this API level are
                // missing. For example, API 27 with a null relaunchMethod goes straight to
                // recreate.
                if ((needsRelaunchCall && relaunchMethod == null)
                    || (ActivityRecreator.stopMethod == null && ActivityRecreator.fallbackStopMethod == null)
                ) {
                    activity.recreate()
                    return
                }
                try {
                    // Both reflective lookups must give non-null values. Otherwise control leaves
                    // the try and reaches the plain recreate at the end.
                    val token = ActivityRecreator.tokenField.get(activity)
                    val activityThread = if (token != null) ActivityRecreator.mainThreadField.get(activity) else null
                    if (token != null && activityThread != null) {
                        val application = activity.application
                        val callbacks = ActivityLifecycleCallback(activity)
                        // The callbacks are registered before any relaunch is triggered, and a
                        // runnable carrying the token is posted to the main handler ahead of it.
                        application.registerActivityLifecycleCallbacks(callbacks)
                        val handler: Handler = ActivityRecreator.mainHandler
                        handler.post(CallbackRunnable(callbacks, 8, token))
                        try {
                            if (apiLevel == 26 || apiLevel == 27) {
                                val stopIdleMessager = false
                                // On API 26 and 27 the relaunch method is invoked directly on the
                                // activity thread with the token. Other levels below 28 that reach
                                // this point use recreate inside the same registration window.
                                relaunchMethod.invoke(
                                    activityThread, token, null, null, 0,
                                    stopIdleMessager, null, null, stopIdleMessager, stopIdleMessager
                                )
                            } else {
                                activity.recreate()
                            }
                        } finally {
                            // Posted in finally, so the follow-up call with the application and
                            // callbacks is queued even when the invoke throws.
                            handler.post(DeferredCall(application, 9, callbacks))
                        }
                        return
                    }
                } catch (throwable: Throwable) {
                    // Any failure falls back to a plain recreate below.
                }
                activity.recreate()
            }
            3 -> {
                (target as SliderPanel).update(false)
            }
            4 -> {
                val view = target as View
                val imm = view.context.getSystemService("input_method") as InputMethodManager
                imm.showSoftInput(view, 0)
            }
            7 -> {
                val clearFocusMessage = target as DeferredRunner
                (clearFocusMessage.pendingRunnable ?: return).run()
                clearFocusMessage.pendingRunnable = null
            }
            8 -> {
                ComponentTask.execute(target as ComponentTask)
            }
            9 -> {
                (target as TextIconController).setShown(true)
            }
            10 -> {
                val popup = target as PopupController
                // The current popup state is read once and used both for the icon and for the
                // stored flag, so the two agree.
                val isShowing = popup.textView.isPopupShowing
                popup.updateIcon(isShowing)
                popup.popupShowing = isShowing
            }
            12 -> {
                val fragment = target as com.google.android.material.timepicker.e_2
                fragment.m()
            }
            13 -> {
                // Builds the typeface and metadata from the fetched font and reports the outcome to the callback.
                val loader = target as FontMetadataLoader
                synchronized(loader.lock) {
                    // Stops early when no callback is attached, before any font is fetched.
                    if (loader.callback == null) return
                }
                try {
                    val result: FontResult = loader.fetchFont()
                    val resultCode = result.resultCode
                    if (resultCode == 2) {
                        // Only passes through the lock; nothing else is done here.
                        synchronized(loader.lock) { }
                    }
                    // Any non-zero code becomes a failure. For example, code 1 throws "fetchFonts
                    // result is not OK. (1)", which the catch below reports through onFailed.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val repo: MetadataRepo = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val family = TypefaceFactory.impl.createFromFonts(loader.context, arrayOf(result), 0)
                        val emojiBuffer: MappedByteBuffer? =
                            BufferMapper.map(loader.context, result.uri)
                        // A missing buffer or typeface is treated the same as a failed fetch and
                        // is reported through onFailed.
                        if (emojiBuffer == null || family == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            MetadataRepo(family, MetadataReader.read(emojiBuffer))
                        } finally {
                            // Closes the "MetadataRepo.create" section. The outer finally then
                            // closes "buildTypeface", so the trace sections stay nested even when
                            // an exception is thrown.
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    synchronized(loader.lock) {
                        // The callback is read again under the lock, since it may have been
                        // cleared while the font was being built. A null callback simply receives
                        // nothing.
                        val listener = loader.callback
                        listener?.onLoaded(repo)
                    }
                    // cleanUp runs on both the success path and the failure path, after the
                    // callback has been notified.
                    loader.cleanUp()
                } catch (t: Throwable) {
                    synchronized(loader.lock) {
                        val listener = loader.callback
                        listener?.onFailed(t)
                    }
                    loader.cleanUp()
                }
            }
            14 -> {
                val store = target as HostFragment
                store.childManager.stateRegistry.restore(store.savedState)
                // Clearing savedState after the restore means the saved state is applied only
                // once.
                store.savedState = null
            }
            15 -> {
                StreamTasks.handle(target as InputStream)
            }
            16 -> {
                (target as PendingWork).perform()
            }
            17 -> {
                val activity = target as WebpageActivity
                if (!activity.isDestroyed) {
                    // An already open secondary popup is dismissed and both of its flags are reset
                    // before the exit popup is built.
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
                        // If inflation fails, the stack trace is printed and nothing is shown.
                        return
                    }
                    val firstView = binding.firstView as CardView
                    try {
                        // A width and height of -1 mean MATCH_PARENT, so the popup covers the
                        // whole window.
                        val popup = PopupWindow(firstView, -1, -1)
                        activity.exitPopup = popup
                        popup.setBackgroundDrawable(
                            ColorDrawable(Color.parseColor("#99000000"))
                        )
                        val fadeIn = AlphaAnimation(0.0f, 1.0f)
                        // The card fades in from fully transparent to opaque over 300 ms.
                        fadeIn.duration = 300
                        firstView.startAnimation(fadeIn)
                        activity.exitPopup?.setOnDismissListener(
                            NoWifiDismissListener(binding, 1)
                        )
                        // Shown centered on the decor view's root, with no offset.
                        activity.exitPopup?.showAtLocation(
                            activity.window.decorView.rootView,
                            Gravity.CENTER,
                            0,
                            0
                        )
                        // The card's margins are set to zero after the popup is shown, and the
                        // updated params are assigned back so the change takes effect.
                        val params = firstView.layoutParams as ViewGroup.MarginLayoutParams
                        params.setMargins(0, 0, 0, 0)
                        firstView.layoutParams = params
                        // The shown flag is set only after the popup is displayed. An exception
                        // caught below leaves it unchanged.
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
            else -> {
                // Reached by every kind not matched above. Wraps the target in a queued task and
                // adds it to the target's own queue.
                val loader = target as SchedulerClient
                val task = QueuedTask(loader, 18)
                (loader.queue as TaskQueue).enqueue(task)
            }
        }
    }
}
