/*
 * Click listener for the album screen's popup and reload controls, with the behaviour picked by
 * action. Actions 0 and 1 run only while the activity is not finishing: they clear isPopupShowing,
 * dismiss the popup when one exists, then open the app settings (0) or finish the activity (1).
 * Any other action reloads the album without those checks.
 */
package album;

import android.view.View;
import android.widget.PopupWindow;

import app.media.AppUtilsKt;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.AlbumPhotosActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PopupActionListener implements View.OnClickListener {
    public final int action;
    public final AlbumPhotosActivity activity;

    public PopupActionListener(AlbumPhotosActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlbumPhotosActivity activity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (!activity.isFinishing()) {
                    // popupWindow may be null, so the flag is cleared whether or not a window gets
                    // dismissed.
                    activity.isPopupShowing = false;
                    PopupWindow popupWindow = activity.popupWindow;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    AppUtilsKt.openAppSettings(activity);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (!activity.isFinishing()) {
                    activity.isPopupShowing = false;
                    PopupWindow popupWindow2 = activity.popupWindow;
                    if (popupWindow2 != null) {
                        popupWindow2.dismiss();
                    }
                    activity.finish();
                    return;
                }
                return;
            default:
                // No finishing check, so a reload can start on an activity that is closing.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.loadAlbum();
                return;
        }
    }
}
