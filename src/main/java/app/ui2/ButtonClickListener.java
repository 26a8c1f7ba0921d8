/*
 * Handles clicks on main-screen buttons, choosing the action by index. Index 0 opens the premium
 * screen with a "fromAct" extra. Any other index goes through the shared interstitial manager,
 * passing the activity and a DispatchLambda with code 17.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import com.lordevo.smart.printer.mobile.printshare.scanner.MainActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.billing.PremiumActivity;

import app.lambdas.DispatchLambda;
import interstitial.InterstitialAdManager;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int index;

    public ButtonClickListener(final MainActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final MainActivity activity = this.activity;
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, PremiumActivity.class).putExtra("fromAct", "mainAct"));
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Creates the shared manager with a counter of 1 on the first click. Later clicks reuse it.
                if (InterstitialAdManager.instance == null) {
                    final InterstitialAdManager manager = new InterstitialAdManager();
                    // The counter starts at 1 only for a manager created here; an instance already
                    // set elsewhere keeps whatever counter it has.
                    manager.adCounter = 1;
                    InterstitialAdManager.instance = manager;
                }
                final InterstitialAdManager instance = InterstitialAdManager.instance;
                // If the static field is null at this point, the click does nothing.
                if (instance != null) {
                    instance.maybeShowAd(activity, new DispatchLambda(activity, 17));
                    break;
                }
                break;
        }
    }
}
