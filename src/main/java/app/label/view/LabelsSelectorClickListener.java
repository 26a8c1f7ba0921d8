/*
 * Click listener type for LabelsSelectorActivity, with classId choosing the action. Id 0 calls
 * setupData. Id 1 fetches the label item at pendingPermissionAttempts and shows an interstitial
 * through the shared InterstitialAdManager, passing a DispatchLambda with id 4. Id 2 closes the
 * popup and opens the app settings. Any other id only closes the popup. Branches 2 and up clear
 * the activity's isPopupShowing flag and dismiss its popupWindow, so they share that state with
 * the activity.
 */
package app.label.view;

import android.view.View;
import android.widget.PopupWindow;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.label.LabelsSelectorActivity;

import interstitial.InterstitialAdManager;
import app.lambdas.DispatchLambda;
import app.media.AppUtilsKt;
import app.gallery.model.GridRvItemLabels;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LabelsSelectorClickListener implements View.OnClickListener {
    public final int classId;
    /**
     * Activity every branch works on; it must be non-null, or each branch's check throws.
     */
    public final LabelsSelectorActivity activity;

    public LabelsSelectorClickListener(LabelsSelectorActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        LabelsSelectorActivity labelsSelectorActivity;
        switch (this.classId) {
            case 0:
                labelsSelectorActivity = this.activity;
                Intrinsics.checkNotNullParameter(labelsSelectorActivity, "this$0");
                labelsSelectorActivity.setupData();
                break;
            case 1:
                labelsSelectorActivity = this.activity;
                Intrinsics.checkNotNullParameter(labelsSelectorActivity, "this$0");
                // The index is pendingPermissionAttempts; list.get throws
                // IndexOutOfBoundsException when it falls outside the list, before any ad is
                // considered.
                List list = labelsSelectorActivity.labelItems;
                if (list != null) {
                    GridRvItemLabels gridRvItemLabels = (GridRvItemLabels) list.get(labelsSelectorActivity.pendingPermissionAttempts);
                }
                // The shared manager is created with adCounter 1 on the first click that needs it
                // and reused after that.
                if (InterstitialAdManager.instance == null) {
                    InterstitialAdManager interstitialAdManager = new InterstitialAdManager();
                    interstitialAdManager.adCounter = 1;
                    InterstitialAdManager.instance = interstitialAdManager;
                }
                InterstitialAdManager interstitialAdManager2 = InterstitialAdManager.instance;
                if (interstitialAdManager2 != null) {
                    // The DispatchLambda with id 4 is the action handed to maybeShowAd along with
                    // the activity.
                    interstitialAdManager2.maybeShowAd(labelsSelectorActivity, new DispatchLambda(labelsSelectorActivity, 4));
                    break;
                }
                break;
            case 2:
                labelsSelectorActivity = this.activity;
                Intrinsics.checkNotNullParameter(labelsSelectorActivity, "this$0");
                // isPopupShowing is cleared before the null check, so it is false even when
                // popupWindow is null.
                labelsSelectorActivity.isPopupShowing = false;
                PopupWindow popupWindow = labelsSelectorActivity.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Settings open after the popup is dismissed, whether or not a popup was held.
                AppUtilsKt.openAppSettings(labelsSelectorActivity);
                break;
            default:
                labelsSelectorActivity = this.activity;
                Intrinsics.checkNotNullParameter(labelsSelectorActivity, "this$0");
                labelsSelectorActivity.isPopupShowing = false;
                PopupWindow popupWindow2 = labelsSelectorActivity.popupWindow;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                    break;
                }
                break;
        }
    }
}
