/*
 * A single click listener class that serves several ScannedFragment actions, chosen by kind. Kind
 * 0 closes the options popup and opens the app settings screen, and kind 1 only closes that popup.
 * Any other kind deletes the image at DocumentUtils.previewImagePath, reports the outcome in a
 * toast and closes the preview popup.
 */
package app.scan.editor;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;
import app.media.AppUtilsKt;
import app.media.DocumentUtils;

import com.lordevo.smart.printer.mobile.printshare.scanner.MainActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.ui.scan.ScannedFragment;

import java.io.File;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

public final class ScanActionClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick; every value other than 0 and 1 means deleting the preview
     * image.
     */
    public final int kind;
    public final ScannedFragment fragment;

    public ScanActionClickListener(ScannedFragment scannedFragment, int kind) {
        this.kind = kind;
        this.fragment = scannedFragment;
    }

    @Override
    public final void onClick(View view) {
        ScannedFragment scannedFragment = this.fragment;
        switch (this.kind) {
            case 0:
                PopupWindow popupWindow = scannedFragment.optionsPopup;
                // The options popup may be null, so it is dismissed only when it exists.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                AppUtilsKt.openAppSettings(scannedFragment.getMainActivity());
                break;
            case 1:
                PopupWindow popupWindow2 = scannedFragment.optionsPopup;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                }
                break;
            default:
                // A null previewImagePath and a missing file show the same message. A failed delete
                // shows a different one.
                String path = DocumentUtils.previewImagePath;
                File file = path != null ? new File(path) : null;
                if (file != null && file.exists()) {
                    if (file.delete()) {
                        // The image list is reloaded only after a successful delete, so that the
                        // removed file drops out of it.
                        scannedFragment.loadImages();
                        MainActivity activity = scannedFragment.getMainActivity();
                        String message = scannedFragment.getString(R.string.file_deleted);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        AppUtilsKt.showToast(activity, message);
                    } else {
                        MainActivity activity = scannedFragment.getMainActivity();
                        String message = scannedFragment.getString(R.string.delete_failed);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        AppUtilsKt.showToast(activity, message);
                    }
                } else {
                    MainActivity activity = scannedFragment.getMainActivity();
                    String message = scannedFragment.getString(R.string.file_not_found);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    AppUtilsKt.showToast(activity, message);
                }
                // The preview state is reset and the preview popup closed whatever the delete
                // outcome, even when no file was found; both are static and so shared by every
                // ScannedFragment.
                ScannedFragment.previewShown = false;
                PopupWindow popupWindow3 = ScannedFragment.previewPopup;
                if (popupWindow3 != null) {
                    popupWindow3.dismiss();
                    break;
                }
                break;
        }
    }
}
