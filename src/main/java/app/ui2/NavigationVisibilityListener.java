package app.ui2;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.lordevo.smart.printer.mobile.printshare.scanner.MainActivity;

import app.binding.NavCardBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the scan-document label on one destination and shows it on every other destination.
 */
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
        // Only this destination hides scanDocTv. Any other destination shows it again.
        if (destination.getId() == 2131296785) {
            final NavCardBinding binding = activity.binding;
            // binding is assigned late. Reaching this point before it is set throws instead of
            // skipping the update.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final View scanDocTv = binding.scanDocTv;
            Intrinsics.checkNotNullExpressionValue(scanDocTv, "scanDocTv");
            // 8 is View.GONE, so the label also gives up its layout space.
            scanDocTv.setVisibility(8);
        } else {
            final NavCardBinding binding2 = activity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final View scanDocTv2 = binding2.scanDocTv;
            Intrinsics.checkNotNullExpressionValue(scanDocTv2, "scanDocTv");
            // 0 is View.VISIBLE.
            scanDocTv2.setVisibility(0);
        }
    }
}
