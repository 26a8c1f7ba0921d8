/*
 * A single Runnable type that carries a task id and three captured objects. On run it dispatches
 * to one of several deferred jobs: the delayed interstitial show, logging a personalization
 * assignment, starting an emoji font metadata load on an executor, applying a pending operation's
 * final view state, or ending a view transition. Each case casts the fields to the types it needs,
 * so the constructor's argument order must match the case chosen by taskId.
 * InterstitialAdManager.maybeShowAd posts case 0.
 */
package interstitial;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;

import common.AnimationCallback;
import common.FontLoaderConfig;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.measurement.S1_2;

import emoji.FontMetadataLoader;
import emoji.LoadCallbackAdapter;
import emoji.MetadataLoader;

import emojiload.EmojiLoader;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import com.google.firebase.inject.Provider;

import support.FontProviders;
import support.LoadResultCallback;
import com.google.firebase.remoteconfig.internal.Personalization;

import transitions.AnimationInfo;
import transitions.PendingOperation;
import transitions.TransitionController;

import viewstate.ViewStates;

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
        S1_2 state;
        AnalyticsConnector analyticsClient;
        JSONObject metadata;
        Bundle bundle;
        // Each task id selects one deferred job; the three objects are its captured arguments.
        switch (this.taskId) {
            // Case 0 runs after maybeShowAd's 800 ms delay. The loading dialog is closed and
            // cleared before showAd, because showAd also dismisses a non-null dialog when no ad is
            // ready.
            case 0:
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.target;
                Activity activity = (Activity) this.arg1;
                Function0 adFinished = (Function0) this.arg2;
                Intrinsics.checkNotNullParameter(interstitialAdManager, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(adFinished, "$adFinished");
                try {
                    Dialog dialog = interstitialAdManager.loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        interstitialAdManager.loadingDialog = null;
                    }
                    interstitialAdManager.showAd(activity, adFinished);
                    return;
                } catch (Exception unused) {
                    // A failure inside showAd (the dialog is cleared by then) does not show the ad
                    // or finish a second time.
                    if (interstitialAdManager.loadingDialog != null) interstitialAdManager.showAd(activity, adFinished);
                    return;
                }
            case 1:
                Personalization logger = (Personalization) this.target;
                String key = (String) this.arg1;
                ConfigContainer container = (ConfigContainer) this.arg2;
                state = logger.state;
                analyticsClient = (AnalyticsConnector) ((Provider) state.x).get();
                // No event is logged when analytics is unavailable or when the container has no
                // personalization metadata or no config values.
                if (analyticsClient == null || container.personalizationMetadata.length() < 1 || container.configValues.length() < 1) {
                    return;
                }
                metadata = container.personalizationMetadata.optJSONObject(key);
                if (metadata == null) {
                    return;
                }
                String choiceId = metadata.optString("choiceId");
                if (choiceId.isEmpty()) {
                    return;
                }
                // The last choiceId logged for each key is kept in the map held by state, under
                // that map's lock. An unchanged choice returns without logging, so each assignment
                // is reported once per change. Example: a second run with the same choiceId for
                // the same key logs nothing.
                synchronized (state.y) {
                    if (choiceId.equals(((Map) state.y).get(key))) {
                        return;
                    } else {
                        ((Map) state.y).put(key, choiceId);
                    }
                }
                bundle = new Bundle();
                bundle.putString("arm_key", key);
                bundle.putString("arm_value", container.configValues.optString(key));
                bundle.putString("personalization_id", metadata.optString("personalizationId"));
                // armIndex defaults to -1 when the metadata lacks it.
                bundle.putInt("arm_index", metadata.optInt("armIndex", -1));
                bundle.putString("group", metadata.optString("group"));
                AnalyticsConnectorImpl analyticsImpl = (AnalyticsConnectorImpl) analyticsClient;
                // Two events follow: first the assignment details, then _fpc carrying only the
                // choice id as _fpid.
                analyticsImpl.logEvent("fp", "personalization_assignment", bundle);
                Bundle bundle2 = new Bundle();
                bundle2.putString("_fpid", choiceId);
                analyticsImpl.logEvent("fp", "_fpc", bundle2);
                return;
            case 2:
                EmojiLoader emojiLoader = (EmojiLoader) this.target;
                LoadResultCallback callback = (LoadResultCallback) this.arg1;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.arg2;
                emojiLoader.getClass();
                try {
                    // Looks up a font loader config for the context. If none exists, the thrown
                    // exception lands in the catch, which reports it to callback and shuts the
                    // executor down.
                    FontLoaderConfig config = FontProviders.find(emojiLoader.context);
                    if (config != null) {
                        FontMetadataLoader metadataLoader = (FontMetadataLoader) config.loader;
                        // The executor is stored under the loader's lock before load is called, so
                        // it is in place when loading starts.
                        synchronized (metadataLoader.lock) {
                            metadataLoader.executor = executor;
                        }
                        ((MetadataLoader) config.loader).load(new LoadCallbackAdapter(callback, executor));
                        return;
                    }
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable th) {
                    callback.onFailed(th);
                    executor.shutdown();
                    return;
                }
            case 3:
                List list = (List) this.target;
                PendingOperation operation = (PendingOperation) this.arg1;
                TransitionController controller = (TransitionController) this.arg2;
                Intrinsics.checkNotNullParameter(list, "$awaitingContainerChanges");
                Intrinsics.checkNotNullParameter(operation, "$operation");
                Intrinsics.checkNotNullParameter(controller, "this$0");
                // The operation is applied only if it is still in the awaiting list. Removing it
                // first means a second run for the same operation does nothing.
                if (list.contains(operation)) {
                    list.remove(operation);
                    View view = operation.fragment.view;
                    int i = operation.finalState;
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    // finalState is applied to the fragment's view, which the preceding check
                    // requires to be non-null.
                    ViewStates.applyState(view, i);
                    return;
                }
                return;
            // Every id other than 0 to 3 lands here. It ends the container's view transition for
            // the view in arg1 and then calls finish on the animation info.
            default:
                TransitionController transitionController = (TransitionController) this.target;
                AnimationCallback animationInfo = (AnimationInfo) this.arg2;
                Intrinsics.checkNotNullParameter(transitionController, "this$0");
                Intrinsics.checkNotNullParameter(animationInfo, "$animationInfo");
                transitionController.container.endViewTransition((View) this.arg1);
                animationInfo.finish();
                return;
        }
    }
}
