package app.ui2;

import android.util.Log;

import com.lordevo.smart.printer.mobile.printshare.scanner.SplashActivity;

import java.util.Arrays;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import kotlin.jvm.internal.Intrinsics;

public final class SplashErrorLogger implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity activity;

    public SplashErrorLogger(final SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Logs a consent failure under the activity's tag. failure must be non-null.
     */
    @Override
    public void onConsentInfoUpdateFailure(final FormError failure) {
        final int initialValue = SplashActivity.initialValue;
        final SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // For example, code 3 with message x logs "3: x".
        Log.w(splashActivity.gdprTag, String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(failure.getErrorCode()), failure.getMessage()}, 2)));
    }
}
