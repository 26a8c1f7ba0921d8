/*
 * One click listener type whose classId fixes the action at construction. Ids 6 and 7 dismiss a
 * dialog held in a static field of HomeFragment. Ids 8 and 10 clear ScannedFragment.previewShown
 * and dismiss its preview popup. Every other id does nothing.
 */
package app.label.view;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import com.lordevo.smart.printer.mobile.printshare.scanner.ui.home.HomeFragment;
import com.lordevo.smart.printer.mobile.printshare.scanner.ui.scan.ScannedFragment;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it is final, so a listener always performs the same action.
     */
    public final int classId;

    public ActivityClickListener(int classId) {
        this.classId = classId;
    }

    private final void ignoreClick(View view) {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            case 6:
                // The static field may be null, so dismiss runs only on a live reference and a
                // null one is skipped quietly.
                Dialog dialog = HomeFragment.noWifiDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                }
                break;
            case 7:
                Dialog dialog2 = HomeFragment.bottomSheetDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    break;
                }
                break;
            case 8:
                // The flag is cleared before the null check, so it drops to false even when no
                // popup is held.
                ScannedFragment.previewShown = false;
                PopupWindow popupWindow = ScannedFragment.previewPopup;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    break;
                }
                break;
            case 9:
                break;
            case 10:
                ScannedFragment.previewShown = false;
                PopupWindow popupWindow2 = ScannedFragment.previewPopup;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                    break;
                }
                break;
            case 11:
                break;
            default:
                break;
        }
    }
}
