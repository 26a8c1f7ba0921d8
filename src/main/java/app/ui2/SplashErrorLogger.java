/*
 * Handles both outcomes of a consent info update for the splash screen. On success it hands off to
 * the consent form flow. On failure it only logs a warning under the activity's gdprTag, and this
 * object makes no further call on the activity.
 */
package app.ui2;

import android.util.Log;

import com.lordevo.smart.printer.mobile.printshare.scanner.SplashActivity;

import java.util.Arrays;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import kotlin.jvm.internal.Intrinsics;

public final class SplashErrorLogger implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity activity;

    public SplashErrorLogger(final SplashActivity activity) {
        this.activity = activity;
    }

    /** The consent info is up to date: the consent form shows if one is required, then ConsentFormDismissListener goes on. */
    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentFormDismissListener(activity));
    }

    @Override
    public void onConsentInfoUpdateFailure(final FormError failure) {
        final SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // With error code 3 and message "timeout", the logged text is "3: timeout".
        Log.w(splashActivity.gdprTag, String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(failure.getErrorCode()), failure.getMessage()}, 2)));
    }
}
