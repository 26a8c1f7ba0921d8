/*
 * Handles three clicks on the photos screen, chosen by caseId: 0 reruns setupData, 1 closes the
 * popup and calls openAppSettings, and any other value closes the popup and finishes the activity.
 * The popup and its visibility flag are static fields of PhotosActivity, so they are shared rather
 * than held per instance.
 */
package album;

import android.view.View;
import android.widget.PopupWindow;

import app.media.AppUtilsKt;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.PhotosActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PhotosClickListener implements View.OnClickListener {
    public final int caseId;
    public final PhotosActivity activity;

    public PhotosClickListener(PhotosActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.setupData();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                PhotosActivity activity = this.activity;
                // A finishing activity ignores the click, in this case and in the default one.
                if (!activity.isFinishing()) {
                    // The flag is cleared even when no popup is stored.
                    PhotosActivity.popupVisible = false;
                    PopupWindow popupWindow = PhotosActivity.popupWindow;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    AppUtilsKt.openAppSettings(activity);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                PhotosActivity activity2 = this.activity;
                if (!activity2.isFinishing()) {
                    PhotosActivity.popupVisible = false;
                    PopupWindow popupWindow2 = PhotosActivity.popupWindow;
                    if (popupWindow2 != null) {
                        popupWindow2.dismiss();
                    }
                    activity2.finish();
                    return;
                }
                return;
        }
    }
}
