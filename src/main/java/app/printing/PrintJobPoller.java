/*
 * Polls an Android PrintJob on a Handler: each run reads the job's state and either reposts
 * itself, updates the ResultActivity's loading popup, or hands off to a follow-up task and stops.
 * The variant picks one of two flows. Variant 0 also handles the blocked state and, on completion,
 * launches DelayedMenuUpdateCoroutine. Any other variant treats a blocked job as still active and
 * launches DelayedPopupCoroutine on completion. The started flag and progress counter are Ref
 * holders passed in, so their values carry over between runs and are shared with whoever built the
 * poller. While the job is started, progress climbs by random steps toward 99 and the repost delay
 * grows near the top. Polling ends after a completed, failed or canceled state, or after a blocked
 * state in variant 0, because those branches do not repost this runnable.
 */
package app.printing;

import app.binding.AnimatedCardBinding;
import app.emoji.dispatch.UiTaskRunner;
import prefs.AppPreferences;

import android.os.Handler;
import android.print.PrintJob;
import android.print.PrintJobInfo;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwnerKt;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlin.random.Random;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

// Polls the state of a PrintJob until it reaches a terminal state
public final class PrintJobPoller implements Runnable {
    /**
     * Selects the flow in run: 0 takes the first branch and any other value takes the second.
     */
    public final int variant;
    public final PrintJob printJob;
    /**
     * Shared holder recording that the loading popup has been shown for this job, so the popup
     * opens once even though run executes many times.
     */
    public final Ref.BooleanRef startedFlag;
    public final ResultActivity activity;
    /**
     * Shared progress percentage shown in the popup; run only raises it and caps it at 99.
     */
    public final Ref.IntRef progress;
    /**
     * Handler that reposts this runnable and also carries the delayed follow-up tasks.
     */
    public final Handler handler;

    // Constructor stores references to all necessary state and UI
    public PrintJobPoller(PrintJob printJob, Ref.BooleanRef startedFlag, ResultActivity resultActivity, Ref.IntRef progress, Handler handler, int i) {
        this.variant = i;
        this.printJob = printJob;
        this.startedFlag = startedFlag;
        this.activity = resultActivity;
        this.progress = progress;
        this.handler = handler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The second flow uses status as its progress step, and the first flow uses increment;
        // both start at 1, which is the step kept at 97 or 98, where no random branch assigns one.
        int status = 1;
        int increment = 1;
        int progressValue;
        int nextDelay;
        switch (this.variant) {
            case 0:
                Ref.IntRef progress = this.progress;
                Ref.BooleanRef startedFlag = this.startedFlag;
                Handler handler = this.handler;
                ResultActivity activity = this.activity;
                PrintJob printJob = this.printJob;

                // Check current print job state
                PrintJobInfo info = printJob.getInfo();
                // A null info throws NullPointerException here, before any state is read.
                Intrinsics.checkNotNullExpressionValue(info, "getInfo(...)");
                // started ends up true only when the shared flag was still false, so the log line,
                // popup and flag update run only on the first STARTED poll.
                boolean started = false;
                // The numbers are PrintJobInfo state constants: 3 STARTED, 4 BLOCKED, 5 COMPLETED,
                // 6 FAILED and 7 CANCELED; 1 CREATED and 2 QUEUED are not listed and reach the
                // default branch.
                switch (info.getState()) {
                    case 3: // Printing started
                        // Track if this is the first time we see the job as started
                        if (!startedFlag.element) {
                            started = true;
                        }
                        if (started) {
                            Log.d("PrintJobState", "Printing started");
                            ResultActivity.showLoadingPopup(activity);
                            startedFlag.element = true;
                        }
                        int progressValue2 = progress.element;
                        // At 99 the step is skipped, so progress stays at 99 and the popup keeps
                        // showing 99 while polling continues until the state changes.
                        if (progressValue2 < 99) {
                            if (progressValue2 < 85) {
                                // Steps shrink near the top: below 85 adds Random.Default.nextInt(8)+1, 85 to 90
                                // adds Random.Default.nextInt(6)+1, 91 to 96 adds Random.Default.nextInt(4)+1, and 97 to 98 adds
                                // 1.
                                increment = Random.Default.nextInt(8) + 1;
                            } else if (progressValue2 < 91) {
                                increment = Random.Default.nextInt(6) + 1;
                            } else if (progressValue2 < 97) {
                                increment = Random.Default.nextInt(4) + 1;
                            }
                            progressValue = progress.element + increment;
                            progress.element = progressValue;
                            // Only the 91 to 96 band can overshoot: 96 plus a step of 4 gives 100,
                            // which is cut back to 99; from 97 or 98 the step of 1 reaches at most
                            // 99.
                            if (progressValue > 99) {
                                progress.element = 99;
                            }
                        }
                        ResultActivity.showProgress(activity, progress.element);
                        int progressValue3 = progress.element;
                        // Delay grows with progress: below 85 it is 100 ms, 85 to 90 gives 200 ms,
                        // 91 to 96 gives 300 ms, and 97 or more gives 400 ms. For example, 93
                        // passes the >= 91 test, then fails the >= 97 test and lands on 300 ms.
                        if (progressValue3 < 85) {
                            nextDelay = 100;
                        } else { // 85+
                            if (progressValue3 < 85 || progressValue3 >= 91) {
                                if (progressValue3 < 85 || progressValue3 < 91 || progressValue3 >= 97) {
                                    nextDelay = 400;
                                } else {
                                    nextDelay = 300;
                                }
                            } else {
                                nextDelay = 200;
                            }
                        }
                        // Schedule next check
                        handler.postDelayed(this, nextDelay);
                        return;
                    case 4: // Print job blocked
                        Log.d("PrintJobState", "Printing blocked");
                        // Without a showing popup the blocked state is only logged, and since
                        // nothing is reposted, polling ends here.
                        if (activity.popupShowing) {
                            // loadingBinding is re-read and null-checked before each view, so a missing
                            // binding or view skips only that update.
                            AnimatedCardBinding binding = activity.loadingBinding;
                            TextView subtitleText = binding != null ? binding.subtitleText : null;
                            if (subtitleText != null) {
                                subtitleText.setText(activity.getString(R.string.print_blocked_message));
                            }
                            AnimatedCardBinding binding2 = activity.loadingBinding;
                            TextView titleText = binding2 != null ? binding2.titleText : null;
                            if (titleText != null) {
                                titleText.setText(activity.getString(R.string.print_blocked_title));
                            }
                            AnimatedCardBinding binding3 = activity.loadingBinding;
                            TextView titleText2 = binding3 != null ? binding3.titleText : null;
                            if (titleText2 != null) {
                                titleText2.setVisibility(View.VISIBLE);
                            }
                            AnimatedCardBinding binding4 = activity.loadingBinding;
                            View animationView = binding4 != null ? binding4.animationView : null;
                            if (animationView != null) {
                                animationView.setVisibility(View.GONE);
                            }
                            AnimatedCardBinding binding5 = activity.loadingBinding;
                            AppCompatImageView iconImage = binding5 != null ? binding5.iconImage : null;
                            if (iconImage != null) {
                                iconImage.setVisibility(View.VISIBLE);
                            }
                            AnimatedCardBinding binding6 = activity.loadingBinding;
                            AppCompatImageView iconImage2 = binding6 != null ? binding6.iconImage : null;
                            if (iconImage2 != null) {
                                iconImage2.setImageResource(R.drawable.ic_print_blocked);
                            }
                            // Marks the job as blocked on the activity before handing control to
                            // the follow-up task.
                            activity.printBlocked = true;
                            // This poller is not reposted; instead the UiTaskRunner with argument
                            // 10 runs after 7 seconds, the same follow-up the failed state uses in
                            // this flow.
                            handler.postDelayed(new UiTaskRunner(activity, 10, handler), 7000L);
                            return;
                        }
                        return;
                    case 5: // Print job completed
                        Log.d("PrintJobState", "Printing completed");
                        // DelayedMenuUpdateCoroutine is launched through BuildersKt.launch on LifecycleOwnerKt.getLifecycleScope(activity).
                        // setFirstTimePrint is cleared only when AppPreferences.instance exists.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedMenuUpdateCoroutine(activity, handler, null));
                        if (AppPreferences.instance != null) {
                            AppPreferences.preferences.edit().putBoolean("setFirstTimePrint", false).apply();
                            return;
                        }
                        return;
                    case 6: // Print job failed
                        Log.d("PrintJobState", "Printing failed");
                        // A failed job switches the popup to its warning state and schedules the
                        // same 7-second follow-up as the blocked case; without a popup nothing
                        // happens and polling stops.
                        if (activity.popupShowing) {
                            ResultActivity.showWarningState(activity);
                            handler.postDelayed(new UiTaskRunner(activity, 10, handler), 7000L);
                            return;
                        }
                        return;
                    case 7: // Print job canceled
                        Log.d("PrintJobState", "Printing canceled");
                        // A canceled job shows the error state and leaves the delayed follow-up to
                        // postDelayedCheck, in both flows.
                        if (activity.popupShowing) {
                            ResultActivity.showErrorState(activity);
                            ResultActivity.postDelayedCheck(activity, handler);
                            return;
                        }
                        return;
                    // Created and queued states, 1 and 2, and any other value land here and are
                    // checked again after a fixed 500 ms.
                    default:
                        // Print job still active, keep polling
                        handler.postDelayed(this, 500L);
                        return;
                }
            // The second flow has the same polling and progress logic, but it has no blocked
            // branch and uses different follow-ups on completion and failure.
            default:
                Ref.IntRef progress2 = this.progress;
                Ref.BooleanRef startedFlag2 = this.startedFlag;
                Handler handler2 = this.handler;
                ResultActivity activity2 = this.activity;
                PrintJob printJob2 = this.printJob;
                // Check current print job state
                PrintJobInfo info2 = printJob2.getInfo();
                Intrinsics.checkNotNullExpressionValue(info2, "getInfo(...)");
                switch (info2.getState()) {
                    case 3: // Printing started
                        // Track if this is the first time we see the job as started
                        if (!startedFlag2.element) {
                            Log.d("PrintJobState", "Printing started");
                            ResultActivity.showLoadingPopup(activity2);
                            startedFlag2.element = true;
                        }
                        int progressValue4 = progress2.element;
                        if (progressValue4 < 99) {
                            if (progressValue4 < 85) {
                                // Same step table as the first flow, with status holding the step.
                                status = Random.Default.nextInt(8) + 1;
                            } else if (progressValue4 < 91) {
                                status = Random.Default.nextInt(6) + 1;
                            } else if (progressValue4 < 97) {
                                status = Random.Default.nextInt(4) + 1;
                            }
                            progressValue = progress2.element + status;
                            progress2.element = progressValue;
                            if (progressValue > 99) {
                                progress2.element = 99;
                            }
                        }
                        ResultActivity.showProgress(activity2, progress2.element);
                        int progressValue5 = progress2.element;
                        // Same delay bands as the first flow: 100, 200, 300 or 400 ms as progress
                        // passes 85, 91 and 97.
                        if (progressValue5 < 85) {
                            nextDelay = 100;
                        } else { // 85+
                            if (progressValue5 < 85 || progressValue5 >= 91) {
                                if (progressValue5 < 85 || progressValue5 < 91 || progressValue5 >= 97) {
                                    nextDelay = 400;
                                } else {
                                    nextDelay = 300;
                                }
                            } else {
                                nextDelay = 200;
                            }
                        }
                        // Schedule next check
                        handler2.postDelayed(this, nextDelay);
                        return;
                    case 5: // Print job completed
                        Log.d("PrintJobState", "Printing completed");
                        // Completion here launches DelayedPopupCoroutine in the activity's
                        // lifecycle scope instead of the menu-update coroutine, then clears
                        // setFirstTimePrint when AppPreferences.instance is set.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedPopupCoroutine(activity2, handler2, null));
                        if (AppPreferences.instance != null) {
                            AppPreferences.preferences.edit().putBoolean("setFirstTimePrint", false).apply();
                            return;
                        }
                        return;
                    case 6:
                        Log.d("PrintJobState", "Printing failed");
                        // Failure in this flow uses postDelayedCheck, as canceled does, instead of
                        // the 7-second UiTaskRunner.
                        if (activity2.popupShowing) {
                            ResultActivity.showWarningState(activity2);
                            ResultActivity.postDelayedCheck(activity2, handler2);
                            return;
                        }
                        return;
                    case 7: // Print job canceled
                        Log.d("PrintJobState", "Printing canceled");
                        if (activity2.popupShowing) {
                            ResultActivity.showErrorState(activity2);
                            ResultActivity.postDelayedCheck(activity2, handler2);
                            return;
                        }
                        return;
                    // With no case for state 4, a blocked job falls through to here and keeps
                    // being polled every 500 ms.
                    default:
                        // Print job still active, keep polling
                        handler2.postDelayed(this, 500L);
                        return;
                }
        }
    }
}
