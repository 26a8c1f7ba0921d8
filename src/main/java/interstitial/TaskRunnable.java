package interstitial;

import android.app.Activity;
import android.app.Dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable serves several unrelated deferred jobs. target, arg1 and arg2 must hold the types
 * the chosen case casts them to, or run throws ClassCastException.
 */
public final class TaskRunnable implements Runnable {
    public final int taskId;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    public TaskRunnable(Object target, Object arg1, Object arg2, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each task id selects one deferred job; the three objects are its captured arguments.
        switch (this.taskId) {
            case 0:
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.target;
                Activity activity = (Activity) this.arg1;
                Function0 adFinished = (Function0) this.arg2;
                Intrinsics.checkNotNullParameter(interstitialAdManager, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(adFinished, "$adFinished");
                // If dismissing fails, showAd still runs from the catch, so adFinished is not
                // lost.
                try {
                    Dialog dialog = interstitialAdManager.loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        // Clearing the field lets the next maybeShowAd build a fresh dialog, and
                        // keeps showAd from dismissing it again.
                        interstitialAdManager.loadingDialog = null;
                    }
                    interstitialAdManager.showAd(activity, adFinished);
                    return;
                } catch (Exception unused) {
                    interstitialAdManager.showAd(activity, adFinished);
                    return;
                }
        }
    }
}
