/*
 * Holds, as one Kotlin function object, several callbacks MainActivity uses, chosen by index.
 * Index 0 starts an immediate update flow that allows asset pack deletion, when availability code
 * 2 is reported and the type is permitted. Index 1 asks for notification permission when a true
 * flag arrives. Index 2 starts an immediate flow only for availability code 3, and other indexes
 * launch an intent sender through scanLauncher. Every branch returns Unit, and an
 * IllegalStateException while starting a flow becomes a toast instead of propagating.
 */
package app.ui2;

import android.content.IntentSender;
import android.os.Build;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.core.content.ContextCompat;

import com.lordevo.smart.printer.mobile.printshare.scanner.MainActivity;

import app.media.AppUtilsKt;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;

import viewmodels.HomeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

public final class UpdateFlowHandler extends Lambda implements Function1 {
    public final MainActivity activity;
    public final int index;

    public UpdateFlowHandler(final MainActivity activity, final int index) {
        super(1);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        final Unit instance = Unit.INSTANCE;
        final MainActivity activity = this.activity;
        switch (this.index) {
            case 0:
                // Expects an AppUpdateInfo; any other type throws ClassCastException before the
                // checks.
                final AppUpdateInfo appUpdateInfo = (AppUpdateInfo) o;
                // Both conditions must hold: availability code 2, and the immediate type allowed
                // for these options. Otherwise only a debug line is logged.
                if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build())) {
                    try {
                        // makes the catch of the checked SendIntentException below legal
                        if (false) {
                            throw (IntentSender.SendIntentException) null;
                        }
                        // appUpdateManager must be initialized; it starts the flow below.
                        if (activity.appUpdateManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                            throw null;
                        }
                        // The launcher is copied to a local and checked, so the flow never starts
                        // with a null launcher.
                        final ActivityResultLauncher updateLauncher = activity.updateLauncher;
                        if (updateLauncher == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("updateLauncher");
                            throw null;
                        }
                        final AppUpdateOptions.Builder defaultOptions = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE);
                        // Unlike index 2, this branch allows asset pack deletion during the
                        // update.
                        defaultOptions.setAllowAssetPackDeletion(true);
                        activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateLauncher, defaultOptions.build());
                    } catch (final IllegalStateException ex) {
                        final String message = activity.getString(R.string.something_went_wrong);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        AppUtilsKt.showToast(activity, message);
                    } catch (final IntentSender.SendIntentException ex2) {
                        final String message = activity.getString(R.string.something_went_wrong);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        AppUtilsKt.showToast(activity, message);
                    }
                } else {
                    Log.d("TAG", "No Update available");
                }
                return instance;
            case 1:
                // Expects a non-null Boolean: checkNotNull throws on null, and false does nothing.
                final Boolean enabled = (Boolean) o;
                Intrinsics.checkNotNull(enabled);
                if (enabled) {
                    // Resets the shared request flag to false as soon as a true value arrives,
                    // whether or not a request follows.
                    AppUtilsKt.notificationPermissionRequest.setValue(Boolean.FALSE);
                    final HomeViewModel homeViewModel = (HomeViewModel) activity.viewModel.getValue();
                    final int sdkInt = Build.VERSION.SDK_INT;
                    // Asks only on API 33 and later, where POST_NOTIFICATIONS is a runtime
                    // permission, and only while it is not granted.
                    if (sdkInt >= 33 && ContextCompat.checkSelfPermission(homeViewModel.getApplication().getBaseContext(), "android.permission.POST_NOTIFICATIONS") != 0) {
                        final HomeViewModel homeViewModel2 = (HomeViewModel) activity.viewModel.getValue();
                        if (sdkInt >= 33) {
                            // 104 is the request code that comes back with the user's answer in
                            // the activity's permission result callback.
                            activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 104);
                        }
                    }
                }
                return instance;
            case 2:
                final AppUpdateInfo appUpdateInfo2 = (AppUpdateInfo) o;
                // Only availability code 3 goes on; any other code returns without starting
                // anything.
                if (appUpdateInfo2.updateAvailability() != 3) {
                    return instance;
                }
                try {
                    if (activity.appUpdateManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                        throw null;
                    }
                    final ActivityResultLauncher updateLauncher2 = activity.updateLauncher;
                    if (updateLauncher2 != null) {
                        // Uses default immediate options, without asset pack deletion.
                        activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo2, updateLauncher2, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build());
                        return instance;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("updateLauncher");
                    throw null;
                } catch (final IllegalStateException ex3) {
                    final String message = activity.getString(R.string.something_went_wrong);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    AppUtilsKt.showToast(activity, message);
                    return instance;
                }
            default:
                final IntentSender intentSender = (IntentSender) o;
                // Expects a non-null IntentSender; checkNotNullParameter throws on null.
                Intrinsics.checkNotNullParameter(intentSender, "intentSender");
                final ActivityResultLauncher permissionLauncher = activity.scanLauncher;
                // When scanLauncher is not yet set, the sender is dropped without any message.
                if (permissionLauncher != null) {
                    permissionLauncher.launch(new IntentSenderRequest.Builder(intentSender).build());
                }
                return instance;
        }
    }
}
