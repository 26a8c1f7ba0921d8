package app.printing;

import android.view.View;
import android.widget.PopupWindow;

import app.lambdas.DispatchLambda;
import app.media.AppUtilsKt;
import app.media.DocumentUtils;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.WebpageActivity;

import interstitial.InterstitialAdManager;

import kotlin.jvm.internal.Intrinsics;

// Listener for various click events in the webpage activity, handles print actions and navigation
public final class WebpageClickListener implements View.OnClickListener {
    /**
     * variant picks the action: 0 print, 1 exit confirm, 2 secondary popup close, 3 connection
     * retry, and anything else the exit popup.
     */
    public final int variant;
    public final WebpageActivity activity;

    public WebpageClickListener(WebpageActivity webpageActivity, int i) {
        this.variant = i;
        this.activity = webpageActivity;
    }

    // handles all button clicks, routed by variant
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        WebpageActivity webpageActivity = this.activity;
        switch (this.variant) {
            case 0:
                // handle print button: print right away when the flag is set, otherwise go through the ad manager
                Intrinsics.checkNotNullParameter(webpageActivity, "this$0");
                // When DocumentUtils.printerConnected is set, printing happens at once, and any Exception
                // from printPage becomes a toast instead of escaping the click.
                if (DocumentUtils.printerConnected) {
                    try {
                        // actually print the page
                        webpageActivity.printPage();
                        return;
                    } catch (Exception e) {
                        // tell user something went wrong
                        String message = webpageActivity.getString(R.string.could_not_find_the_document_to_print);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        AppUtilsKt.showToast(webpageActivity, message);
                        return;
                    }
                }
                // The manager singleton is created on first use with adCounter 1; later clicks
                // reuse it and keep its counter.
                if (InterstitialAdManager.instance == null) {
                    // lazy make the ad manager
                    InterstitialAdManager interstitialAdManager = new InterstitialAdManager();
                    InterstitialAdManager.instance = interstitialAdManager;
                    interstitialAdManager.adCounter = 1;
                }
                InterstitialAdManager interstitialAdManager2 = InterstitialAdManager.instance;
                // On this path printPage is not called here; DispatchLambda(webpageActivity, 21)
                // is handed to maybeShowAd.
                if (interstitialAdManager2 != null) {
                    // show ad if possible
                    interstitialAdManager2.maybeShowAd(webpageActivity, new DispatchLambda(webpageActivity, 21));
                    return;
                }
                return;
            case 1:
                // handle exit confirm: close activity if not already finishing
                Intrinsics.checkNotNullParameter(webpageActivity, "this$0");
                // The isFinishing guard keeps a second tap from dismissing and finishing again.
                // secondaryPopupOpen is cleared before the dismiss.
                if (!webpageActivity.isFinishing()) {
                    webpageActivity.secondaryPopupOpen = false;
                    PopupWindow popupWindow = webpageActivity.secondaryPopup;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    webpageActivity.finish();
                    return;
                }
                return;
            case 2:
                // handle secondary popup close: hide popup if ready, else show toast
                Intrinsics.checkNotNullParameter(webpageActivity, "this$0");
                // Until secondaryPopupReady is set, the popup stays open and the tap only shows a
                // toast.
                if (webpageActivity.secondaryPopupReady) {
                    PopupWindow popupWindow2 = webpageActivity.secondaryPopup;
                    if (popupWindow2 != null) {
                        popupWindow2.dismiss();
                    }
                    webpageActivity.secondaryPopupOpen = false;
                    return;
                }
                // tell user not ready yet
                String message = webpageActivity.getString(R.string.preparing_ad_please_wait);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                AppUtilsKt.showToast(webpageActivity, message);
                return;
            case 3:
                // handle error retry: open wifi or dismiss error popup
                Intrinsics.checkNotNullParameter(webpageActivity, "this$0");
                // areEqual treats a null value as not TRUE, so an unknown state opens Wi-Fi
                // settings. A destroyed activity also goes to Wi-Fi settings instead of touching
                // its popup.
                if (Intrinsics.areEqual(AppUtilsKt.networkConnected.getValue(), Boolean.TRUE) && !webpageActivity.isDestroyed()) {
                    PopupWindow popupWindow4 = webpageActivity.exitPopup;
                    if (popupWindow4 != null) {
                        popupWindow4.dismiss();
                    }
                } else {
                    // open wifi settings for user to fix connection
                    AppUtilsKt.openWifiSettings(webpageActivity);
                }
                return;
            default:
                // handle exit popup: close popup and finish activity
                Intrinsics.checkNotNullParameter(webpageActivity, "this$0");
                // The isDestroyed guard avoids dismissing or finishing a destroyed activity;
                // exitPopupShown is reset first.
                if (!webpageActivity.isDestroyed()) {
                    webpageActivity.exitPopupShown = false;
                    PopupWindow popupWindow3 = webpageActivity.exitPopup;
                    if (popupWindow3 != null) {
                        popupWindow3.dismiss();
                    }
                    webpageActivity.finish();
                    return;
                }
                return;
        }
    }
}
