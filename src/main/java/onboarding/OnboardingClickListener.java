/*
 * Any click leaves the onboarding by handing the activity and a DispatchLambda to
 * InterstitialAdManager.maybeShowAd; the kind argument is not stored, so Skip and Done act alike.
 */
package onboarding;

import android.view.View;

import app.lambdas.DispatchLambda;

import com.lordevo.smart.printer.mobile.printshare.scanner.onboarding.OnboardingActivity;

import interstitial.InterstitialAdManager;

/** Skip (0) and Done (1) both leave the onboarding, through an interstitial when one is due. */
public final class OnboardingClickListener implements View.OnClickListener {
    public final OnboardingActivity activity;

    public OnboardingClickListener(OnboardingActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The ad manager singleton is made on the first click, with its adCounter starting at 1.
        if (InterstitialAdManager.instance == null) {
            InterstitialAdManager manager = new InterstitialAdManager();
            manager.adCounter = 1;
            InterstitialAdManager.instance = manager;
        }
        InterstitialAdManager.instance.maybeShowAd(activity, new DispatchLambda(activity, 13));
    }
}
