/*
 * Callback that takes one Boolean; its action number decides how the home screen reacts to the new
 * value. Action 0 takes Wi-Fi availability: a loss shows the disconnected state while a printer is
 * selected, and a return closes the no-Wi-Fi dialog. Action 1 does only the closing part. Any
 * other action takes a connection flag and shows the connected or disconnected state, but only
 * while no printer is selected.
 */
package app.home.handlers;

import android.app.Dialog;
import android.util.Log;

import app.media.DocumentUtils;

import com.lordevo.smart.printer.mobile.printshare.scanner.ui.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WifiStateHandler extends Lambda implements Function1 {
    public final int action;
    public final HomeFragment fragment;

    public WifiStateHandler(HomeFragment homeFragment, int i) {
        super(1);
        this.action = i;
        this.fragment = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                // A non-Boolean argument throws ClassCastException, and a null one throws on
                // unboxing.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                HomeFragment homeFragment = this.fragment;
                if (!booleanValue) {
                    Log.d("PRINTER_TESTT", "WIFI is not AVAILABLE");
                    // Losing Wi-Fi shows the disconnected state only while
                    // DocumentUtils.printerSelected is true.
                    if (DocumentUtils.printerSelected) {
                        Log.d("PRINTER_TESTT", "Printer is disconnected");
                        homeFragment.showDisconnectedState();
                    }
                } else {
                    Log.d("PRINTER_TESTT", "WIFI is AVAILABLE");
                    // The dialog is closed only if its flag is set, the activity is not finishing
                    // and the fragment is still added; the flag is cleared before dismiss.
                    if (HomeFragment.isNoWifiDialogShowing && !homeFragment.getMainActivity().isFinishing() && homeFragment.isAdded()) {
                        HomeFragment.isNoWifiDialogShowing = false;
                        Dialog dialog = HomeFragment.noWifiDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Boolean isAvailable = (Boolean) obj;
                // A null value throws here instead of on unboxing in the test below.
                Intrinsics.checkNotNull(isAvailable);
                // A false value, or no dialog marked as showing, leaves everything unchanged.
                if (isAvailable && HomeFragment.isNoWifiDialogShowing) {
                    HomeFragment homeFragment2 = this.fragment;
                    if (!homeFragment2.getMainActivity().isFinishing() && homeFragment2.isAdded()) {
                        HomeFragment.isNoWifiDialogShowing = false;
                        Dialog dialog2 = HomeFragment.noWifiDialog;
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                Boolean isConnected = (Boolean) obj;
                Intrinsics.checkNotNull(isConnected);
                boolean booleanValue3 = isConnected;
                HomeFragment homeFragment3 = this.fragment;
                if (booleanValue3) {
                    // While DocumentUtils.printerSelected is true, neither state is shown. This is the
                    // opposite of action 0, which acts only while it is true.
                    if (!DocumentUtils.printerSelected) {
                        homeFragment3.showConnectedState();
                    }
                } else if (!DocumentUtils.printerSelected) {
                    homeFragment3.showDisconnectedState();
                }
                return Unit.INSTANCE;
        }
    }
}
