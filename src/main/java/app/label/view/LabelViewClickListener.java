/*
 * Click listener type for LabelViewActivity, with classId choosing among four actions. Id 0 shows
 * an interstitial through a lazily created shared InterstitialAdManager and hands it a
 * DispatchLambda with id 3. Id 1 calls setupData. Id 2 closes the popup and finishes the activity.
 * Any other id closes the popup when one has been shown, or otherwise shows a toast. It reads and
 * writes the activity's popup, popupOpen and popupShown fields, so it shares that state with the
 * activity.
 */
package app.label.view;

import android.view.View;
import android.widget.PopupWindow;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.label.LabelViewActivity;

import interstitial.InterstitialAdManager;
import app.lambdas.DispatchLambda;
import app.media.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class LabelViewClickListener implements View.OnClickListener {
    public final int classId;
    /**
     * Activity that every branch acts on; it must be non-null, or the check at the top of each
     * branch throws.
     */
    public final LabelViewActivity activity;

    public LabelViewClickListener(LabelViewActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        LabelViewActivity labelViewActivity;
        switch (this.classId) {
            case 0:
                labelViewActivity = this.activity;
                Intrinsics.checkNotNullParameter(labelViewActivity, "this$0");
                // The shared manager is created with adCounter 1 on first use; later clicks reuse
                // InterstitialAdManager.instance.
                if (InterstitialAdManager.instance == null) {
                    InterstitialAdManager interstitialAdManager = new InterstitialAdManager();
                    interstitialAdManager.adCounter = 1;
                    InterstitialAdManager.instance = interstitialAdManager;
                }
                InterstitialAdManager interstitialAdManager2 = InterstitialAdManager.instance;
                if (interstitialAdManager2 != null) {
                    // The DispatchLambda built with id 3 is the action passed to maybeShowAd
                    // alongside the activity.
                    interstitialAdManager2.maybeShowAd(labelViewActivity, new DispatchLambda(labelViewActivity, 3));
                    break;
                }
                break;
            case 1:
                labelViewActivity = this.activity;
                Intrinsics.checkNotNullParameter(labelViewActivity, "this$0");
                labelViewActivity.setupData();
                break;
            case 2:
                labelViewActivity = this.activity;
                Intrinsics.checkNotNullParameter(labelViewActivity, "this$0");
                // Nothing happens while the activity is already finishing, so a repeated click
                // cannot finish it twice.
                if (!labelViewActivity.isFinishing()) {
                    // popupOpen is cleared before dismiss, so it is false even when no popup is
                    // held.
                    labelViewActivity.popupOpen = false;
                    PopupWindow popupWindow = labelViewActivity.popup;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    labelViewActivity.finish();
                    break;
                }
                break;
            default:
                labelViewActivity = this.activity;
                Intrinsics.checkNotNullParameter(labelViewActivity, "this$0");
                // popupShown decides the path: when true the popup is closed; when false, the
                // failed_to_load_template_preview text is shown as a toast instead.
                if (labelViewActivity.popupShown) {
                    PopupWindow popupWindow2 = labelViewActivity.popup;
                    if (popupWindow2 != null) {
                        popupWindow2.dismiss();
                    }
                    // Here the flag is cleared after the dismiss, the reverse of the order in case
                    // 2.
                    labelViewActivity.popupOpen = false;
                    break;
                } else {
                    String message = labelViewActivity.getString(R.string.failed_to_load_template_preview);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    AppUtilsKt.showToast(labelViewActivity, message);
                    break;
                }
        }
    }
}
