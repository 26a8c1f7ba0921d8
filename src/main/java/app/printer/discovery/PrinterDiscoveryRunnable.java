/*
 * Carries one of two discovery steps for PrinterDiscoveryActivity as a Runnable, picked by option.
 * Option 0 starts an NsdManager search for IPP printers and keeps its listener on the activity.
 * Any other option stops discovery and hides the animation and description views. Both steps do
 * nothing once the activity is finishing.
 */
package app.printer.discovery;

import app.binding.ActivityPrinterDiscoveryBinding;

import android.net.nsd.NsdManager;
import android.view.View;


import com.lordevo.smart.printer.mobile.printshare.scanner.activities.printerDiscovery.PrinterDiscoveryActivity;


import kotlin.jvm.internal.Intrinsics;

public final class PrinterDiscoveryRunnable implements Runnable {
    public final int option;
    public final PrinterDiscoveryActivity activity;

    public PrinterDiscoveryRunnable(PrinterDiscoveryActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PrinterDiscoveryActivity activity = this.activity;
        switch (this.option) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (!activity.isFinishing()) {
                        // Starts the mDNS search for IPP printers.
                        PrinterServiceDiscoveryListener listener = activity.discoveryListener = new PrinterServiceDiscoveryListener(activity);
                        NsdManager nsdManager = activity.nsdManager;
                        if (nsdManager != null) {
                            // Protocol value 1 is NsdManager.PROTOCOL_DNS_SD.
                            nsdManager.discoverServices("_ipp._tcp", 1, listener);
                        }
                    }
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // While the no-Wi-Fi popup is shown this step is skipped, so discovery and the
                // views stay as they are.
                if (!activity.isFinishing() && !activity.isNoWifiPopupShowing) {
                    activity.stopDiscovery();
                    ActivityPrinterDiscoveryBinding binding = (ActivityPrinterDiscoveryBinding) activity.binding;
                    if (binding != null) {
                        // A null binding or view is passed over instead of throwing.
                        View animationView = binding.animationView;
                        if (animationView != null) {
                            animationView.setVisibility(View.GONE);
                        }
                    }
                    // The binding is read again after stopDiscovery, and each view is changed
                    // only if it is present.
                    ActivityPrinterDiscoveryBinding currentBinding = (ActivityPrinterDiscoveryBinding) activity.binding;
                    if (currentBinding != null) {
                        View descriptionText = currentBinding.descriptionText;
                        if (descriptionText != null) {
                            descriptionText.setVisibility(View.GONE);
                        }
                    }
                }
                return;
        }
    }
}
