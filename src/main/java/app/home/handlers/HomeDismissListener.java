/*
 * Clears one HomeFragment static "showing" flag when a dialog closes: action 0 clears
 * isNoWifiDialogShowing and any other value clears isBottomSheetShowing, so HomeClickListener's
 * guards let that dialog open again.
 */
package app.home.handlers;

import android.content.DialogInterface;

import com.lordevo.smart.printer.mobile.printshare.scanner.ui.home.HomeFragment;

public final class HomeDismissListener implements DialogInterface.OnDismissListener {
    public final int action;

    public HomeDismissListener(int i) {
        this.action = i;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.action) {
            case 0:
                HomeFragment.isNoWifiDialogShowing = false;
                return;
            default:
                HomeFragment.isBottomSheetShowing = false;
                return;
        }
    }
}
