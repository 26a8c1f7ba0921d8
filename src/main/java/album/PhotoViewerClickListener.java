/*
 * Serves every click handler of the photo viewer from one class, with caseId picking the action.
 * Cases 0 and 1 answer the exit popup, 2 and 3 the popup held in popupWindow, 4 reruns setupData,
 * 5 loads the current image, and any other value prints it. Handlers read and change flags on the
 * activity (exitPopupShowing, exitPrompted, popupShown). Case 5 and the default both overwrite the
 * shared static ImageUris.imageUri before using it.
 */
package album;

import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import app.lambdas.DispatchLambda;
import app.media.AppUtilsKt;
import app.media.DocumentUtils;
import app.permission.ImageUris;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.PhotoViewerActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

import interstitial.InterstitialAdManager;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoViewerClickListener implements View.OnClickListener {
    /**
     * 0 to 5 select a case; any other value falls through to printing.
     */
    public final int caseId;
    public final PhotoViewerActivity activity;

    public PhotoViewerClickListener(PhotoViewerActivity activity, int i) {
        this.caseId = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                PhotoViewerActivity photoViewerActivity = this.activity;
                // Acts only while the exit popup is flagged as showing and the activity is not
                // finishing; a click at any other time does nothing.
                if (!photoViewerActivity.isFinishing() && photoViewerActivity.exitPopupShowing) {
                    photoViewerActivity.exitPrompted = false;
                    PopupWindow popupWindow = photoViewerActivity.exitPopup;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    photoViewerActivity.finish();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                PhotoViewerActivity photoViewerActivity2 = this.activity;
                // While the exit popup shows, this click closes it and clears exitPrompted without
                // leaving; otherwise it shows the please_wait_processing string as a toast.
                if (!photoViewerActivity2.isFinishing() && photoViewerActivity2.exitPopupShowing) {
                    PopupWindow popupWindow2 = photoViewerActivity2.exitPopup;
                    if (popupWindow2 != null) {
                        popupWindow2.dismiss();
                    }
                    photoViewerActivity2.exitPrompted = false;
                    return;
                }
                String string = photoViewerActivity2.getString(R.string.please_wait_processing);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AppUtilsKt.showToast(photoViewerActivity2, string);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                PhotoViewerActivity photoViewerActivity3 = this.activity;
                // Cases 2 and 3 both clear popupShown and dismiss popupWindow, then one calls
                // openAppSettings and the other finishes the activity; a finishing activity is
                // left alone.
                if (!photoViewerActivity3.isFinishing()) {
                    photoViewerActivity3.popupShown = false;
                    PopupWindow popupWindow3 = photoViewerActivity3.popupWindow;
                    if (popupWindow3 != null) {
                        popupWindow3.dismiss();
                    }
                    AppUtilsKt.openAppSettings(photoViewerActivity3);
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                PhotoViewerActivity photoViewerActivity4 = this.activity;
                if (!photoViewerActivity4.isFinishing()) {
                    photoViewerActivity4.popupShown = false;
                    PopupWindow popupWindow4 = photoViewerActivity4.popupWindow;
                    if (popupWindow4 != null) {
                        popupWindow4.dismiss();
                    }
                    photoViewerActivity4.finish();
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Reloads through setupData with no guard, so repeated clicks repeat the load.
                this.activity.setupData();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                PhotoViewerActivity photoViewerActivity5 = this.activity;
                try {
                    // The Uri goes into the shared static field first, so other code reading
                    // ImageUris.imageUri sees this image; an exception from either call becomes
                    // the image_load_failed toast.
                    ImageUris.imageUri = photoViewerActivity5.getCurrentImageUri();
                    photoViewerActivity5.loadImagePath(ImageUris.imageUri);
                    return;
                } catch (Exception unused) {
                    String string2 = photoViewerActivity5.getString(R.string.image_load_failed);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    AppUtilsKt.showToast(photoViewerActivity5, string2);
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                PhotoViewerActivity photoViewerActivity6 = this.activity;
                try {
                    ImageUris.imageUri = photoViewerActivity6.getCurrentImageUri();
                    // When printerConnected is true, printing starts directly, and a null Uri only shows a
                    // toast.
                    if (DocumentUtils.printerConnected) {
                        Uri uri = ImageUris.imageUri;
                        if (uri != null) {
                            photoViewerActivity6.printImage(uri);
                            return;
                        }
                        String string3 = photoViewerActivity6.getString(R.string.image_load_failed);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        AppUtilsKt.showToast(photoViewerActivity6, string3);
                        return;
                    }
                    // Creates the ad manager singleton on first use with adCounter starting at 1,
                    // and reuses it on later clicks.
                    if (InterstitialAdManager.instance == null) {
                        InterstitialAdManager interstitialAdManager = new InterstitialAdManager();
                        interstitialAdManager.adCounter = 1;
                        InterstitialAdManager.instance = interstitialAdManager;
                    }
                    InterstitialAdManager interstitialAdManager2 = InterstitialAdManager.instance;
                    if (interstitialAdManager2 != null) {
                        // Without a connected printer, printing goes through maybeShowAd, which
                        // receives a DispatchLambda bound to this activity with argument 10.
                        interstitialAdManager2.maybeShowAd(photoViewerActivity6, new DispatchLambda(photoViewerActivity6, 10));
                        return;
                    }
                    return;
                } catch (Exception unused2) {
                    // Exceptions from reading the Uri or from the print and ad calls all end in
                    // the same image_load_failed toast.
                    String string4 = photoViewerActivity6.getString(R.string.image_load_failed);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    AppUtilsKt.showToast(photoViewerActivity6, string4);
                    return;
                }
        }
    }
}
