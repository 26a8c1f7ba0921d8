/*
 * Reacts to the consent form closing on the splash screen. It logs any form error under the
 * activity's GDPR tag, then asks the stored consent information whether ads may be requested and,
 * if so, starts the activity's consent setup.
 */
package app.ui2;

import android.util.Log;

import com.lordevo.smart.printer.mobile.printshare.scanner.SplashActivity;

import java.util.Arrays;

import com.google.android.ump.FormError;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final SplashActivity activity;

    public ConsentFormDismissListener(final SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * A null failure is not logged. In either case, consent setup runs only when the ad helper is
     * ready.
     */
    @Override
    public final void onConsentFormDismissed(final FormError failure) {
        final SplashActivity splashActivity = this.activity;
        // Throws at once if this listener was built with a null activity.
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        if (failure != null) {
            // The message reads "code: message", so code 3 with message m logs "3: m".
            Log.w(splashActivity.gdprTag, String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(failure.getErrorCode()), failure.getMessage()}, 2)));
        }
        final ConsentInformation adHelper = splashActivity.consentInformation;
        // adHelper must be set before this runs, or checkNotNull throws.
        Intrinsics.checkNotNull(adHelper);
        if (adHelper.canRequestAds()) {
            splashActivity.initGdprConsent();
        }
    }
}
