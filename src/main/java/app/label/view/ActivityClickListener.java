package app.label.view;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.WebpageActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.label.LabelViewActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.label.LabelsSelectorActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.AlbumPhotosActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.PhotoViewerActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.PhotosActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.printerDiscovery.PrinterDiscoveryActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.ui.home.HomeFragment;
import com.lordevo.smart.printer.mobile.printshare.scanner.ui.scan.ScannedFragment;

/**
 * Shared click listener for dialogs and popups across several screens. classId selects the branch,
 * and values above 11 fall to default.
 */
public final class ActivityClickListener implements View.OnClickListener {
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
                int labelViewMode = LabelViewActivity.DEFAULT_MODE;
                break;
            case 1:
                int labelsSelectorIndex = LabelsSelectorActivity.DEFAULT_INDEX;
                break;
            case 2:
                int albumPhotosIndex = AlbumPhotosActivity.DEFAULT_INDEX;
                break;
            case 3:
                int photoViewerFlag = PhotoViewerActivity.initialFlag;
                break;
            case 4:
                boolean photosPopupVisible = PhotosActivity.popupVisible;
                break;
            case 5:
                int printerDiscoveryState = PrinterDiscoveryActivity.DEFAULT_STATE;
                break;
            case 6:
                // These dialogs are static and may never have been created, so each is dismissed
                // only when present.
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
                // The flag is cleared even when no popup exists, so previewShown is false after
                // either branch. Case 10 behaves the same as case 8.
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
                int resultValue = ResultActivity.NO_VALUE;
                break;
            default:
                String str = WebpageActivity.pendingUrl;
                break;
        }
    }
}
