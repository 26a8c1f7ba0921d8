package album;

import android.view.View;
import android.widget.PopupWindow;

import app.media.AppUtilsKt;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.AlbumPhotosActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles popup clicks for AlbumPhotosActivity. Action 0 opens app settings, 1 finishes the
 * activity, and any other value reloads the album.
 */
public final class PopupActionListener implements View.OnClickListener {
    public final int action;
    public final AlbumPhotosActivity activity;

    public PopupActionListener(AlbumPhotosActivity albumPhotosActivity, int i) {
        this.action = i;
        this.activity = albumPhotosActivity;
    }

    @Override
    public void onClick(View view) {
        AlbumPhotosActivity albumPhotosActivity = this.activity;
        switch (action) {
            case 0:
                int i = AlbumPhotosActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(albumPhotosActivity, "this$0");
                // Skips dismissing the popup or navigating while the activity is finishing.
                if (!albumPhotosActivity.isFinishing()) {
                    // The flag is cleared before dismiss(), and also when popupWindow is null.
                    albumPhotosActivity.isPopupShowing = false;
                    PopupWindow popupWindow = albumPhotosActivity.popupWindow;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    AppUtilsKt.openAppSettings(albumPhotosActivity);
                    return;
                }
                return;
            // Same guard and dismissal as case 0, but the activity finishes instead.
            case 1:
                int i2 = AlbumPhotosActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(albumPhotosActivity, "this$0");
                if (!albumPhotosActivity.isFinishing()) {
                    albumPhotosActivity.isPopupShowing = false;
                    PopupWindow popupWindow2 = albumPhotosActivity.popupWindow;
                    if (popupWindow2 != null) {
                        popupWindow2.dismiss();
                    }
                    albumPhotosActivity.finish();
                    return;
                }
                return;
            // Unlike the other actions, this one reloads even when the activity is finishing.
            default:
                int i3 = AlbumPhotosActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(albumPhotosActivity, "this$0");
                albumPhotosActivity.loadAlbum();
                return;
        }
    }
}
