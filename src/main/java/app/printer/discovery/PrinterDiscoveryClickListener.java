/*
 * Handles taps on the buttons of the discovery screen's Wi-Fi and no-Wi-Fi popups, with option
 * picking the action at construction. Each branch reads and writes state on the
 * PrinterDiscoveryActivity: the popup flags, the PopupWindow fields and its timeoutHandler.
 * Branches also use the shared DocumentUtils network value and isCancelled flag. Most branches
 * skip popup work once the activity is finishing.
 */
package app.printer.discovery;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.HowToPrintActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.printerDiscovery.PrinterDiscoveryActivity;

import app.media.AppUtilsKt;
import app.media.DocumentUtils;

import kotlin.jvm.internal.Intrinsics;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

public final class PrinterDiscoveryClickListener implements View.OnClickListener {
    public final int option;
    public final PrinterDiscoveryActivity activity;

    public PrinterDiscoveryClickListener(PrinterDiscoveryActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PrinterDiscoveryActivity activity = this.activity;
        // The option selects which popup button this listener serves.
        switch (this.option) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Option 0 hands the action to the activity's own no-Wi-Fi handler.
                    activity.handleNoWifiAction();
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (!activity.isFinishing()) {
                        // The flag is cleared before dismissing, so code that checks
                        // isNoWifiPopupShowing, such as the discovery listener and runnable, sees
                        // the popup as closed.
                        activity.isNoWifiPopupShowing = false;
                        PopupWindow noWifiPopup = activity.noWifiPopup;
                        if (noWifiPopup != null) {
                            noWifiPopup.dismiss();
                        }
                        activity.finish();
                    }
                    return;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // With the network present, every pending callback on timeoutHandler is
                    // dropped, so nothing queued earlier on it runs after the popup closes and the
                    // discovery animation starts.
                    if (Intrinsics.areEqual(DocumentUtils.networkAvailable.getValue(), Boolean.TRUE) && !activity.isFinishing()) {
                        activity.timeoutHandler.removeCallbacksAndMessages(null);
                        activity.isWifiPopupShowing = false;
                        PopupWindow wifiPopup = activity.wifiPopup;
                        if (wifiPopup != null) {
                            wifiPopup.dismiss();
                        }
                        activity.startDiscoveryAnimation();
                    } else if (!activity.isFinishing()) {
                        activity.isWifiPopupShowing = false;
                        PopupWindow wifiPopup = activity.wifiPopup;
                        if (wifiPopup != null) {
                            wifiPopup.dismiss();
                        }
                        activity.finish();
                        String string = activity.getString(R.string.connect_to_wifi);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        AppUtilsKt.showMessage(activity, string);
                    }
                    return;
                }
            case 3:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // isCancelled is set even if the activity is already finishing, and the how-to
                    // screen is opened in both cases.
                    DocumentUtils.isCancelled = true;
                    if (!activity.isFinishing()) {
                        activity.isWifiPopupShowing = false;
                        PopupWindow wifiPopup = activity.wifiPopup;
                        if (wifiPopup != null) {
                            wifiPopup.dismiss();
                        }
                    }
                    activity.startActivity(new Intent(activity, HowToPrintActivity.class));
                    return;
                }
            case 4:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Option 4 only closes the Wi-Fi popup and the screen.
                    if (!activity.isFinishing()) {
                        activity.isWifiPopupShowing = false;
                        PopupWindow wifiPopup = activity.wifiPopup;
                        if (wifiPopup != null) {
                            wifiPopup.dismiss();
                        }
                        activity.finish();
                    }
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Any option outside 0 to 4 lands here. With the network present, the no-Wi-Fi
                    // popup closes. Otherwise, or when the activity is finishing, the system Wi-Fi
                    // settings are opened.
                    if (Intrinsics.areEqual(DocumentUtils.networkAvailable.getValue(), Boolean.TRUE) && !activity.isFinishing()) {
                        PopupWindow noWifiPopup = activity.noWifiPopup;
                        if (noWifiPopup != null) {
                            noWifiPopup.dismiss();
                        }
                    } else {
                        AppUtilsKt.openWifiSettings(activity);
                    }
                    return;
                }
        }
    }
}
