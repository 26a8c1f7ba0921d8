/*
 * Toggles the scan-document view in MainActivity as navigation moves between destinations. It is
 * hidden on the settings destination and shown on every other one. The activity's binding must be
 * set before the first destination change, because both branches throw while it is still null.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.lordevo.smart.printer.mobile.printshare.scanner.MainActivity;

import app.binding.NavCardBinding;
import kotlin.jvm.internal.Intrinsics;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

public final class NavigationVisibilityListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public NavigationVisibilityListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(final NavController controller, final NavDestination destination, final Bundle arguments) {
        final MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        if (destination.getId() == R.id.navigation_settings) {
            final NavCardBinding binding = activity.binding;
            if (binding == null) {
                // throwUninitializedPropertyAccessException throws by itself, so the throw null
                // after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final View scanDocTv = binding.scanDocTv;
            Intrinsics.checkNotNullExpressionValue(scanDocTv, "scanDocTv");
            // GONE also removes the view from layout, so neighboring views take its space until it
            // is made visible again.
            scanDocTv.setVisibility(View.GONE);
        } else {
            final NavCardBinding binding2 = activity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final View scanDocTv2 = binding2.scanDocTv;
            Intrinsics.checkNotNullExpressionValue(scanDocTv2, "scanDocTv");
            // Runs on every change, so leaving settings for any other destination brings the view
            // back.
            scanDocTv2.setVisibility(View.VISIBLE);
        }
    }
}
