/*
 * Zero-argument callback that HomeClickListener hands to InterstitialAdManager.maybeShowAd; its
 * action number picks the screen to open. Action 0 opens photos, 1 opens a PDF picker through
 * pickPhotoLauncher, 2 printables, 3 a web page, 4 labels, and any other value printer discovery.
 * Every branch returns Unit.
 */
package app.home.handlers;

import android.content.Intent;

import app.media.DocumentUtils;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.WebpageActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.label.LabelsSelectorActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.PhotosActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.printables.PrintablesActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.printerDiscovery.PrinterDiscoveryActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.ui.home.HomeFragment;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeNavigationAction extends Lambda implements Function0 {
    /**
     * Set by HomeClickListener from 0 to 5, and read only in invoke.
     */
    public final int action;
    public final HomeFragment fragment;

    public HomeNavigationAction(HomeFragment homeFragment, int i) {
        super(0);
        this.action = i;
        this.fragment = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        final HomeFragment homeFragment = this.fragment;
        switch (this.action) {
            case 0:
                homeFragment.startActivity(new Intent(homeFragment.requireContext(), (Class<?>) PhotosActivity.class));
                return Unit.INSTANCE;
            case 1:
                // With no launcher, action 1 does nothing.
                ActivityResultLauncher launcher = homeFragment.pickPhotoLauncher;
                if (launcher != null) {
                    try {
                        // GET_CONTENT with the application/pdf type limits the picker to PDF
                        // documents.
                        Intent intent = new Intent("android.intent.action.GET_CONTENT");
                        intent.setType("application/pdf");
                        launcher.launch(intent);
                    } catch (Exception e) {
                        // A failed launch, such as no app able to handle the Intent, is only
                        // printed.
                        e.printStackTrace();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                homeFragment.startActivity(new Intent(homeFragment.requireContext(), (Class<?>) PrintablesActivity.class));
                return Unit.INSTANCE;
            case 3:
                // Stored in a static field before the activity starts, so the address is fixed for
                // this path.
                WebpageActivity.pendingUrl = "https://www.google.com";
                homeFragment.startActivity(new Intent(homeFragment.requireContext(), (Class<?>) WebpageActivity.class));
                return Unit.INSTANCE;
            case 4:
                // The shared DocumentUtils flag is set before LabelsSelectorActivity starts.
                DocumentUtils.isCancelled = true;
                homeFragment.startActivity(new Intent(homeFragment.requireContext(), (Class<?>) LabelsSelectorActivity.class));
                return Unit.INSTANCE;
            default:
                homeFragment.startActivity(new Intent(homeFragment.requireContext(), (Class<?>) PrinterDiscoveryActivity.class));
                return Unit.INSTANCE;
        }
    }
}
